// Stand-in for the media player's decoder counters (type only).
package decoder;

public class DecoderStats {
}
