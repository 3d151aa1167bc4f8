// Stands in for the image loader's Scale.
package jb;

public enum h_2 { FILL, FIT }
