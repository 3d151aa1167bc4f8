// Stand-in for Compose's DirectScheduler.
package platform;

public final class DirectScheduler {
    public static final DirectScheduler INSTANCE = new DirectScheduler();
}
