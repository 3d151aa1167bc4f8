// Stands in for the media player's listener event.
package util;

public interface ListenerEvent {
    void invoke(Object listener);
}
