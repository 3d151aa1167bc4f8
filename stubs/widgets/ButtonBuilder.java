// Stand-in for the media player's event forwarder: its owner.
package widgets;

public final class ButtonBuilder {
    public final Object owner;

    public ButtonBuilder(Object owner) {
        this.owner = owner;
    }
}
