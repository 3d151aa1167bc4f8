// Stands in for the media player's listener and the values it hears of; the listener records what it heard.
package media

open class PlayerListener {
    val heard = ArrayList<Any?>()

    open fun onMediaInfoChanged(info: MediaInfo) { heard.add(info) }

    open fun onVideoDimensionsChanged(size: VideoDimensions) { heard.add(size) }

    open fun onAudioSettingsChanged(settings: AudioSettings) { heard.add(settings) }

    open fun onCueList(cues: List<*>) { heard.add(cues) }

    open fun onPlaybackSpeedChanged(speed: PlaybackSpeed) { heard.add(speed) }

    open fun onSubtitleGroup(group: subtitles.SubtitleGroup) { heard.add(group) }

    open fun onDeviceDetailsChanged(details: DeviceDetails) { heard.add(details) }

    open fun onTracksChanged(tracks: TrackSet) { heard.add(tracks) }
}

class MediaInfo
class VideoDimensions
class AudioSettings
class PlaybackSpeed
class DeviceDetails
class TrackSet
class StreamFormat(val sampleMimeType: String?, val alternativeMimeType: String?)
class TrackGroupData(val length: Int)
