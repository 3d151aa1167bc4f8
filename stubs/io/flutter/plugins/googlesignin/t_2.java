// Stands in for the sign-in plugin's result type.
package io.flutter.plugins.googlesignin;

public interface t_2 {}
