// Stand-in for the media player's media-source event listener.
package playback;

public interface PlaybackListener {
    void onMediaEvent(int windowIndex, MediaId mediaId, LoadData loadData);
}
