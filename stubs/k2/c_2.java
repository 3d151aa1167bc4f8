// Stands in for Compose's Alignment, with its centre alignment.
package k2;

public interface c_2 {
    /** The offset of an IntSize within space. */
    long a(long size, long space, c4.k_2 layoutDirection);

    /**
     * Integer division truncates, so a leftover of 5 gives 2 here, where Compose's centre
     * alignment rounds 2.5 up to 3.
     */
    c_2 CENTER = (size, space, layoutDirection) -> dh.z1_2.H(
            ((int) (space >> 32) - (int) (size >> 32)) / 2, ((int) space - (int) size) / 2);
}
