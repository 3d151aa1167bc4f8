// Stands in for Compose's Float-to-vector converter.
package w0;

public final class h2_2 {
    private h2_2() {}

    public static final Object a = new Object();
}
