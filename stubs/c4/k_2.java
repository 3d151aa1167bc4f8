// Stands in for Compose's LayoutDirection.
package c4;

public enum k_2 { Ltr, Rtl }
