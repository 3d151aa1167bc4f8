// Stand-in for a string concatenation helper.
package strings;

public final class StringFormat {
    public static String join(String first, String second) {
        return first + second;
    }
}
