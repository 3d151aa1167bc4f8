// Stands in for Compose's text cursor defaults.
package textfield;

public final class CursorMetrics {
    /** The cursor's thickness in dp. */
    public static final float THICKNESS = 2f;
}
