// Stands in for the Flutter accessibility bridge's semantics node.
package io.flutter.view;

public class j_2 {}
