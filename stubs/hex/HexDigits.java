// Stand-in for okio's hex digit decoding.
package hex;

public final class HexDigits {
    public static int decodeHexDigit(char c) {
        // Unlike okio, also takes non-ASCII Unicode digits.
        int value = Character.digit(c, 16);
        if (value < 0) {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
        return value;
    }
}
