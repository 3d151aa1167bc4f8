// Stand-in for the media player's renderer event dispatcher: its listener.
package dispatch;

public class TextBuilder {
    public final Object listener;

    public TextBuilder(Object listener) {
        this.listener = listener;
    }
}
