// Stand-in for audioplayers' WrappedPlayer: one player's state (source, prepared, playing, modes) and
// its events, over a MediaPlayer-backed player.
package dr;

import android.content.Context;

import java.io.IOException;

import audio.player.AudioContext;
import audio.player.PlayerMode;
import audio.player.ReleaseMode;
import audio.player.AudioPlayersPlugin;
import fenreno.AudioEventHandler;
import player.PlayerInstance;

public final class WrappedPlayer extends PlayerInstance {
    public final AudioPlayersPlugin plugin;
    public final Context context;
    /** The player's events. */
    public final AudioEventHandler playerEvents;
    /** The player, once a source is set. */
    public MediaPlayerPlayer player;
    /** Prepared. */
    public boolean prepared;
    /** Playing, or to play once prepared. */
    public boolean playing;
    public AudioContext audioContext;
    public ReleaseMode releaseMode = ReleaseMode.RELEASE;
    public PlayerMode playerMode = PlayerMode.MEDIA_PLAYER;
    private int shouldSeekTo = -1;

    public WrappedPlayer(AudioPlayersPlugin plugin, Context context, AudioEventHandler events, AudioContext audioContext) {
        super(events);
        this.plugin = plugin;
        this.context = context;
        this.playerEvents = events;
        this.audioContext = audioContext;
    }

    public void setSource(Object source) throws IOException {
        prepared = false;
        if (player == null) {
            player = new MediaPlayerPlayer(this);
        }
        player.setSource(source);
    }

    public void play() {
        playing = true;
        if (prepared) {
            player.mediaPlayer.start();
            plugin.startUpdates();
        }
    }

    public void pause() {
        playing = false;
        if (prepared) {
            player.mediaPlayer.pause();
        }
    }

    /** Keeps the source unless the release mode is RELEASE. */
    public void stop() {
        if (releaseMode == ReleaseMode.RELEASE) {
            release();
        } else {
            pause();
            // Unlike audioplayers, which seeks back only when prepared, this stub always seeks, so
            // an unprepared player queues a seek to 0.
            seek(0);
        }
    }

    public void release() {
        playing = false;
        prepared = false;
        if (player != null) {
            player.mediaPlayer.release();
            player = null;
        }
    }

    /** Seeks now when prepared, else once prepared. */
    public void seek(int position) {
        if (prepared) {
            player.mediaPlayer.seekTo(position);
        } else {
            shouldSeekTo = position;
        }
    }

    public Integer getDuration() {
        return prepared ? player.getDuration() : null;
    }

    public Integer getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : null;
    }

    public void updateAudioContext(AudioContext context) {
        if (!context.equals(audioContext)) {
            audioContext = context;
            if (player != null) {
                player.configure();
            }
        }
    }

    public void setReleaseMode(ReleaseMode mode) {
        releaseMode = mode;
        if (player != null) {
            player.configure();
        }
    }

    void onPrepared() {
        prepared = true;
        plugin.handleDuration(this);
        if (shouldSeekTo >= 0) {
            player.mediaPlayer.seekTo(shouldSeekTo);
            shouldSeekTo = -1;
        }
        if (playing) {
            play();
        }
    }

    void onCompletion() {
        if (releaseMode != ReleaseMode.LOOP) {
            stop();
        }
        plugin.handleComplete(this);
    }

    boolean onError(int what, int extra) {
        plugin.handleError(this, "AndroidAudioError", "MediaPlayer error " + what, extra);
        return true;
    }

    void onSeekComplete() {
        plugin.handleSeekComplete(this);
    }
}
