/*
 * Sends player events, chosen by id: 0 reports the duration as "audio.onDuration", 1 sends
 * "audio.onSeekComplete" and then "audio.onCurrentPosition", and any other id sends
 * "audio.onComplete". All events go through the player's playerEvents. Events that carry a value
 * put a single "value" entry in a HashMap. Player state is read when run executes, not when the
 * runnable is built.
 */
package audio.player;

import dr.MediaPlayerPlayer;
import dr.WrappedPlayer;

import java.util.HashMap;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import fenreno.AudioEventHandler;

/**
 * One Runnable per event kind. id selects which events are sent through the player's events.
 */
public final class PlayerEventSender implements Runnable {
    public final int id;
    public final WrappedPlayer player;

    public PlayerEventSender(WrappedPlayer player, int id) {
        this.id = id;
        this.player = player;
    }

    @Override
    public final void run() {
        // result stays null unless a prepared player with a media player supplies a number. Both
        // reading branches use it.
        Integer result = null;
        switch (id) {
            case 0: {
                Intrinsics.checkNotNullParameter(player, "$player");
                Pair[] pairs = new Pair[1];
                // When the player is not prepared or has no media player, nothing is read and the
                // event carries 0 instead of null.
                if (player.prepared) {
                    MediaPlayerPlayer mediaPlayer = player.player;
                    if (mediaPlayer != null) {
                        result = mediaPlayer.getDuration();
                    }
                }
                Integer value;
                if (result != null) {
                    value = result;
                } else {
                    value = 0;
                }
                pairs[0] = new Pair("value", value);
                HashMap args = MapsKt.hashMapOf(pairs);
                player.playerEvents.sendEvent("audio.onDuration", args);
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(player, "$player");
                HashMap emptyArgs = new HashMap();
                AudioEventHandler events = player.playerEvents;
                // The seek-complete event is sent before the position is read, so within one run
                // the position event always comes after it.
                events.sendEvent("audio.onSeekComplete", emptyArgs);
                Pair[] pairs = new Pair[1];
                if (player.prepared) {
                    MediaPlayerPlayer mediaPlayer = player.player;
                    if (mediaPlayer != null) {
                        result = mediaPlayer.getCurrentPosition();
                    }
                }
                Integer value;
                if (result != null) {
                    value = result;
                } else {
                    value = 0;
                }
                pairs[0] = new Pair("value", value);
                events.sendEvent("audio.onCurrentPosition", MapsKt.hashMapOf(pairs));
                return;
            }
            // Every id other than 0 and 1, negatives included, ends here with an empty argument
            // map.
            default: {
                Intrinsics.checkNotNullParameter(player, "$player");
                HashMap emptyArgs = new HashMap();
                player.playerEvents.sendEvent("audio.onComplete", emptyArgs);
                return;
            }

        }
    }
}
