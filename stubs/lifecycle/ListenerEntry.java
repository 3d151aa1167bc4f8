// Stand-in for a player's listener registration: the listener and whether it was released.
package lifecycle;

public final class ListenerEntry {
    public final Object listener;
    public volatile boolean released;

    public ListenerEntry(Object listener) {
        this.listener = listener;
    }
}
