// Stand-in for the media player's media period id (type only).
package playback;

public class MediaId {
}
