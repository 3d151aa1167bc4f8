// Stand-in for audioplayers' WrappedPlayer: one player's state (source, prepared, playing, modes) and
// its events, over a MediaPlayer-backed player.
package dr;

import android.content.Context;

import java.io.IOException;

import audio.player.AudioContext;
import audio.player.PlayerMode;
import audio.player.ReleaseMode;
import audio.player.AudioPlayersPlugin;
import fenreno.d_2;
import player.PlayerInstance;

public final class o_2 extends PlayerInstance {
    public final AudioPlayersPlugin plugin;
    public final Context context;
    /** The player's events. */
    public final d_2 b;
    /** The player, once a source is set. */
    public i_2 e;
    /** Prepared. */
    public boolean m;
    /** Playing, or to play once prepared. */
    public boolean n;
    public AudioContext audioContext;
    public ReleaseMode releaseMode = ReleaseMode.RELEASE;
    public PlayerMode playerMode = PlayerMode.MEDIA_PLAYER;
    private int shouldSeekTo = -1;

    public o_2(AudioPlayersPlugin plugin, Context context, d_2 events, AudioContext audioContext) {
        super(events);
        this.plugin = plugin;
        this.context = context;
        this.b = events;
        this.audioContext = audioContext;
    }

    public void setSource(Object source) throws IOException {
        m = false;
        if (e == null) {
            e = new i_2(this);
        }
        e.setSource(source);
    }

    public void play() {
        n = true;
        if (m) {
            e.mediaPlayer.start();
            plugin.startUpdates();
        }
    }

    public void pause() {
        n = false;
        if (m) {
            e.mediaPlayer.pause();
        }
    }

    /** Keeps the source unless the release mode is RELEASE. */
    public void stop() {
        if (releaseMode == ReleaseMode.RELEASE) {
            release();
        } else {
            pause();
            seek(0);
        }
    }

    public void release() {
        n = false;
        m = false;
        if (e != null) {
            e.mediaPlayer.release();
            e = null;
        }
    }

    /** Seeks now when prepared, else once prepared. */
    public void seek(int position) {
        if (m) {
            e.mediaPlayer.seekTo(position);
        } else {
            shouldSeekTo = position;
        }
    }

    public Integer getDuration() {
        return m ? e.h() : null;
    }

    public Integer getCurrentPosition() {
        return m ? e.l() : null;
    }

    public void updateAudioContext(AudioContext context) {
        if (!context.equals(audioContext)) {
            audioContext = context;
            if (e != null) {
                e.configure();
            }
        }
    }

    public void setReleaseMode(ReleaseMode mode) {
        releaseMode = mode;
        if (e != null) {
            e.configure();
        }
    }

    void onPrepared() {
        m = true;
        plugin.handleDuration(this);
        if (shouldSeekTo >= 0) {
            e.mediaPlayer.seekTo(shouldSeekTo);
            shouldSeekTo = -1;
        }
        if (n) {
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
