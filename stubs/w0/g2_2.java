// Stands in for Compose's merged animation helpers: the no-op frame callback's owner.
package w0;

public final class g2_2 {
    public static final Object z0 = new Object();
}
