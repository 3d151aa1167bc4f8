/*
 * Delivers a boolean result to one listener, and drops it if that listener was removed before
 * delivery.
 */
package app.common;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import listeners.Listener;

/** Listeners of a state flag: a delivery reaches a listener only while it is registered. */
public class ListenerRegistry {
    /**
     * A copy-on-write set lets listeners be added or removed while deliveries on other threads
     * check membership.
     */
    public final Set<Listener> listeners = new CopyOnWriteArraySet<>();

    public void deliver(Listener listener, boolean state) {
        if (listeners.contains(listener)) {
            listener.onResult(state);
        }
    }
}
