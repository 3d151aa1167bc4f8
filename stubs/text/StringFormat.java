// Stand-in for a shrunk string join.
package text;

public final class StringFormat {
    public static String format(String first, String second) {
        return first + second;
    }
}
