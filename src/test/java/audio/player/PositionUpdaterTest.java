/*
 * Checks the position updater: while player p plays, one event goes out every 200 ms, and after a
 * pause none go out. It counts the events in dart.events across fixed stretches of main-looper
 * time.
 */
package audio.player;

import static org.junit.Assert.assertEquals;

import com.omega.graya.Dart;
import java.util.concurrent.TimeUnit;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PositionUpdaterTest {
    @Test
    public void positionsGoOutEvery200MsWhilePlaying() throws Exception {
        // A 60 s sound keeps the player going for the whole test, so completion never cuts the
        // count short.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Dart dart = new Dart();
        String player = "xyz.luan/audioplayers";
        dart.call(player, "create", Map.of("playerId", "p"));
        dart.call(player + "/events/p", "listen", null);
        dart.call(player, "setSourceUrl", Map.of("playerId", "p", "url", "https://example.com/a.mp3"));
        dart.call(player, "resume", Map.of("playerId", "p"));
        ShadowLooper.idleMainLooper();
        // Events from preparing and resuming are already counted here, so only timed updates add
        // to the baseline.
        int before = dart.events.size();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // 1000 ms at one update per 200 ms gives exactly five more events.
        assertEquals(before + 5, dart.events.size());
        dart.call(player, "pause", Map.of("playerId", "p"));
        // This first second after the pause lets anything already queued run, so the count taken
        // next is stable.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        int paused = dart.events.size();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        // A further second of idling adds nothing, which shows the updates stop while paused.
        assertEquals(paused, dart.events.size());
    }
}
