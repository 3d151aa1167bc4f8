// Stands in for CameraX's dynamic range: encoding and bit depth.
package e0;

public class b0_2 {
    /** Standard dynamic range, 8 bits. */
    public static final b0_2 c = new b0_2(1, 8);

    public final int a;
    public final int b;

    public b0_2(int encoding, int bitDepth) {
        a = encoding;
        b = bitDepth;
    }
}
