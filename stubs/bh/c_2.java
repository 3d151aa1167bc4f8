// Stands in for the crash reporter's thread helper.
package bh;

public final class c_2 {
    private c_2() {}

    public static String b() {
        return Thread.currentThread().getName();
    }
}
