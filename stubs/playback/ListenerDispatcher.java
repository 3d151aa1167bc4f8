// Stand-in for the media player's per-window event dispatcher: its window index.
package playback;

public class ListenerDispatcher {
    public final int index;

    public ListenerDispatcher(int index) {
        this.index = index;
    }
}
