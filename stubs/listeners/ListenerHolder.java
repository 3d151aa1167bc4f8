// Stand-in for the media player's listener entry: the listener, the event flags it has seen, and
// whether it is released or has an iteration pending.
package listeners;

import java.util.HashSet;
import java.util.Set;

public final class ListenerHolder {
    public final Object listener;
    public final Set<Integer> flags = new HashSet<>();
    public boolean released;
    public boolean iterationPending;

    public ListenerHolder(Object listener) {
        this.listener = listener;
    }
}
