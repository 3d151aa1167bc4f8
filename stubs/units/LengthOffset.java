// Stand-in for Compose's DpOffset: two floats' bits packed in a long.
package units;

public final class LengthOffset {
    public final long packed;

    public LengthOffset(long packed) {
        this.packed = packed;
    }
}
