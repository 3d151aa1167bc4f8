// Stands in for Compose's packed text range constants.
package textlayout;

public final class TextRanges {
    public static final int PACKED_SHIFT = 32;
}
