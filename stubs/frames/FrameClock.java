// Stand-in for a player's shared frame clock: the last vsync time, guarded by its lock.
package frames;

public final class FrameClock {
    public static final Object lock = new Object();
    public static boolean available;
    public static long timeUs;
}
