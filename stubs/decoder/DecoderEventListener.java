// Stand-in for the media player's decoder event listener.
package decoder;

public interface DecoderEventListener {
    void onDisabled(DecoderStats stats);
}
