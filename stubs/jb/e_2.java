// Stands in for the image loader's Precision.
package jb;

public enum e_2 { EXACT, INEXACT, AUTOMATIC }
