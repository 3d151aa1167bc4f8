// Stand-in for the media player's listener event.
package listeners;

public interface ListenerEvent {
    void invoke(Object listener);
}
