// Stand-in for the media player's listener event (its kind only).
package common;

public class ListenerEvent {
    public final int kind;

    public ListenerEvent(int kind) {
        this.kind = kind;
    }
}
