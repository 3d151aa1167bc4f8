// Stand-in for the Kotlin runtime's array copies.
package collections;

import java.util.Arrays;

public final class ArrayCopies {
    public static byte[] copyOfRange(byte[] source, int fromIndex, int toIndex) {
        // A toIndex past the end pads with zeros here, where Kotlin's copyOfRange throws
        // IndexOutOfBoundsException.
        return Arrays.copyOfRange(source, fromIndex, toIndex);
    }
}
