// Stands in for lifecycle's view-model store owner under its merged name.
package androidx.lifecycle;

public interface s1 {}
