// Stand-in for the media player's load event data (type only).
package playback;

public class LoadData {
}
