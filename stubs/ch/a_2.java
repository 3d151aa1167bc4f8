// Stand-in for Firebase datatransport's event encoder (type only).
package ch;

public final class a_2 {
    public static final a_2 a = new a_2();
}
