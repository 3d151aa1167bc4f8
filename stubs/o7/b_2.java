// Stand-in for the network time source: it reads this device's clock, never the network.
package o7;

public final class b_2 {
    public static final Object a = new Object();
    public static final Object b = new Object();
    public static boolean c;
    public static long d;

    public static long a() {
        return System.currentTimeMillis();
    }
}
