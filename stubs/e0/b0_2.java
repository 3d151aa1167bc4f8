// Stands in for CameraX's dynamic range under its R8 name: the one dynamic range type, with its
// standard value.
package e0;

import imaging.ColorRange;

public class b0_2 extends ColorRange {
    /** Standard dynamic range, 8 bits. */
    public static final b0_2 c = new b0_2(1, 8);

    public b0_2(int encoding, int bitDepth) {
        super(encoding, bitDepth);
    }
}
