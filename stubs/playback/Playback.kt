// Stands in for the media player's engine and playback state.
package playback

import media.MediaInfo

object PlayerEngine {
    @JvmField var listenerCount = 0
}

class PlaybackState(val player: Player) {
    class Player(val mediaInfo: MediaInfo)
}
