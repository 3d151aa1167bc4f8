// Stand-in for Compose's MainThreadScheduler.
package platform;

public final class MainThreadScheduler {
    public static final MainThreadScheduler INSTANCE = new MainThreadScheduler();
}
