/*
 * Plays a two-byte source on player p1 and checks which events reach its event channel, and in
 * what order: the duration once the source is prepared, then seek-complete followed by the new
 * position, and finally completion. Each step idles the main looper, because preparation and event
 * sends are posted there.
 */
package audio.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.omega.graya.Dart;
import java.util.concurrent.TimeUnit;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventSenderTest {
    private static final String PLAYER = "xyz.luan/audioplayers";

    @Test
    public void bytesPlayAndTheirEventsReachThePlayersEventChannel() throws Exception {
        // Every source reports a duration of 1234 ms and a delay of 0, so it prepares as soon as
        // the looper runs.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1234, 0));
        Dart dart = new Dart();
        dart.call(PLAYER, "create", Map.of("playerId", "p1"));
        // Listening first is needed, or no events are sent for p1.
        dart.call(PLAYER + "/events/p1", "listen", null);
        dart.call(PLAYER, "setSourceBytes", Map.of("playerId", "p1", "bytes", new byte[] {1, 2}));
        ShadowLooper.idleMainLooper();
        assertEquals(Map.of("event", "audio.onDuration", "value", 1234), dart.events.get(0));

        // A seek emits two events in this order: seek-complete, then the current position, 500.
        dart.call(PLAYER, "seek", Map.of("playerId", "p1", "position", 500));
        ShadowLooper.idleMainLooper();
        assertEquals(Map.of("event", "audio.onSeekComplete"), dart.events.get(1));
        assertEquals(Map.of("event", "audio.onCurrentPosition", "value", 500), dart.events.get(2));

        dart.call(PLAYER, "resume", Map.of("playerId", "p1"));
        // From 500 ms the remaining 734 ms of the 1234 ms sound fits inside the 1000 ms idled
        // here, so completion must fire.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(dart.events.contains(Map.of("event", "audio.onComplete")));
    }
}
