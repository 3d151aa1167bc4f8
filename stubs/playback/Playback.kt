// Stands in for the media player's playback state.
package playback

import media.MediaInfo

class PlaybackState(val player: Player) {
    class Player(val mediaInfo: MediaInfo)
}
