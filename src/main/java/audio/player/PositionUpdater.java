/*
 * Polls the players while any is playing and sends each playing one its current position as
 * "audio.onCurrentPosition". Each run reads the players map, channel, handler and plugin through
 * weak references. If any of them has been collected, or no player qualifies, it removes the
 * plugin's positionUpdater from the plugin's handler and stops. Otherwise it reposts itself on its
 * handler, so polling continues only while something plays.
 */
package audio.player;

import android.os.Handler;

import dr.MediaPlayerPlayer;
import dr.WrappedPlayer;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import xl.r_2;

public final class PositionUpdater implements Runnable {
    /**
     * Weak references keep this runnable from holding the players, channel, handler or callback
     * alive. As a result, run() must cope with any of them being null.
     */
    public final WeakReference players;
    public final WeakReference channel;
    public final WeakReference handler;
    public final WeakReference updateCallback;

    /**
     * channel is not null-checked, unlike the other three; a null channel makes every run stop at
     * once.
     */
    public PositionUpdater(
            ConcurrentHashMap mediaPlayers,
            r_2 channel,
            Handler handler,
            AudioPlayersPlugin updateCallback) {
        Intrinsics.checkNotNullParameter(mediaPlayers, "mediaPlayers");
        Intrinsics.checkNotNullParameter(handler, "handler");
        Intrinsics.checkNotNullParameter(updateCallback, "updateCallback");
        this.players = new WeakReference<>(mediaPlayers);
        this.channel = new WeakReference<>(channel);
        this.handler = new WeakReference<>(handler);
        this.updateCallback = new WeakReference<>(updateCallback);
    }

    @Override
    public void run() {
        // Each referent is read once into a local, which keeps it from being collected partway
        // through this run.
        Map mediaPlayers = (ConcurrentMap) this.players.get();
        r_2 channel = (r_2) this.channel.get();
        Handler handler = (Handler) this.handler.get();
        AudioPlayersPlugin callback = (AudioPlayersPlugin) this.updateCallback.get();
        // If any referent has been collected, polling stops. The callback's position updater is
        // removed from its handler when the callback object still exists.
        if (mediaPlayers == null || channel == null || handler == null
                || callback == null) {
            if (callback != null) {
                PositionUpdater updater = callback.positionUpdater;
                if (updater != null) {
                    // This removes the callback's positionUpdater, which may be a different
                    // instance from this one, and goes through callback.handler rather than the
                    // handler held here.
                    callback.handler.removeCallbacks(updater);
                }
            }
            return;
        }

        // anyQualified records whether at least one player sent a position in this pass, and it
        // alone decides whether to reschedule.
        boolean anyQualified = false;

        Iterator iterator = mediaPlayers.values().iterator();
        boolean qualifies = false;
        while (iterator.hasNext()) {
            WrappedPlayer player = (WrappedPlayer) iterator.next();

            // A player qualifies only when it is playing and prepared and its media player is playing.
            // qualifies is recomputed for every player.
            if (player.playing && player.prepared) {
                MediaPlayerPlayer mediaPlayer = player.player;
                if (mediaPlayer != null && mediaPlayer.isActuallyPlaying()) {
                    qualifies = true;
                } else {
                    qualifies = false;
                }
            } else {
                qualifies = false;
            }

            if (qualifies) {
                Integer position = null;
                // For a qualifying player this check has already passed; the null fallback to 0
                // covers a media player that is gone.
                if (player.prepared) {

                    MediaPlayerPlayer mediaPlayer = player.player;
                    if (mediaPlayer != null) {
                        position = mediaPlayer.getCurrentPosition();
                    }
                } else {
                    position = null;
                }

                Pair[] pairs = new Pair[1];
                Integer value;
                if (position != null) {
                    value = position;
                } else {
                    value = 0;
                }
                pairs[0] = new Pair("value", value);
                HashMap args = MapsKt.hashMapOf(pairs);
                player.playerEvents.sendEvent("audio.onCurrentPosition", args);
                anyQualified = true;
            }
        }

        if (anyQualified) {
            // The 200 ms delay gives about five position updates per second while something plays.
            handler.postDelayed(this, 200L);
        } else {
            // canceled
            PositionUpdater updater = callback.positionUpdater;
            if (updater != null) {
                callback.handler.removeCallbacks(updater);
            }
        }
    }
}
