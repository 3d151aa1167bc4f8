// Stands in for a protobuf runtime marker interface.
package com.google.protobuf;

public interface j0_2 {}
