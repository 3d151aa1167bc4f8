// Stands in for Compose's layout direction.
package units;

public enum Direction {
    Ltr,
    Rtl
}
