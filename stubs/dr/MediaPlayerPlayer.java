// Stand-in for audioplayers' MediaPlayer-backed player: plays the source of one WrappedPlayer and
// reports preparation, seeks and completion back to it.
package dr;

import android.media.MediaPlayer;
import android.os.PowerManager;

import java.io.IOException;

import audio.player.AudioContext;
import audio.player.ByteArrayMediaDataSource;
import audio.player.ReleaseMode;

public final class MediaPlayerPlayer {
    public final WrappedPlayer wrappedPlayer;
    public final MediaPlayer mediaPlayer = new MediaPlayer();

    public MediaPlayerPlayer(WrappedPlayer wrappedPlayer) {
        this.wrappedPlayer = wrappedPlayer;
        mediaPlayer.setOnPreparedListener(mp -> wrappedPlayer.onPrepared());
        mediaPlayer.setOnCompletionListener(mp -> wrappedPlayer.onCompletion());
        mediaPlayer.setOnSeekCompleteListener(mp -> wrappedPlayer.onSeekComplete());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> wrappedPlayer.onError(what, extra));
    }

    /** Whether the media player is actually playing. */
    public boolean isActuallyPlaying() {
        return mediaPlayer.isPlaying();
    }

    /** The duration in ms, or null when the media player does not know it. */
    public Integer getDuration() {
        int duration = mediaPlayer.getDuration();
        return duration == -1 ? null : duration;
    }

    /** The position in ms. */
    public Integer getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    /** Sets a URL or path (String) or the bytes (byte[]) of a sound, and prepares it. */
    public void setSource(Object source) throws IOException {
        mediaPlayer.reset();
        configure();
        if (source instanceof byte[]) {
            mediaPlayer.setDataSource(new ByteArrayMediaDataSource((byte[]) source));
        } else {
            mediaPlayer.setDataSource((String) source);
        }
        mediaPlayer.prepareAsync();
    }

    /** Applies the wrapped player's audio context and release mode. */
    public void configure() {
        AudioContext context = wrappedPlayer.audioContext;
        mediaPlayer.setAudioAttributes(context.toAudioAttributes());
        if (context.stayAwake) {
            mediaPlayer.setWakeMode(wrappedPlayer.context, PowerManager.PARTIAL_WAKE_LOCK);
        }
        mediaPlayer.setLooping(wrappedPlayer.releaseMode == ReleaseMode.LOOP);
    }
}
