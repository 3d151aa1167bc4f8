package audio.player;

import static com.omega.graya.Dart.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.omega.graya.Dart;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayerEventSenderTest {
    private static final String PLAYER = "xyz.luan/audioplayers";

    @Test
    public void durationSeekAndCompletionReachThePlayersEventChannel() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1234, 0));
        Dart dart = new Dart();
        dart.call(PLAYER, "create", map("playerId", "p1"));
        dart.call(PLAYER + "/events/p1", "listen", null);
        dart.call(PLAYER, "setSourceUrl", map("playerId", "p1", "url", "file:///sdcard/a.mp3"));
        ShadowLooper.idleMainLooper();
        assertEquals(map("event", "audio.onDuration", "value", 1234), dart.events.get(0));

        dart.call(PLAYER, "seek", map("playerId", "p1", "position", 500));
        ShadowLooper.idleMainLooper();
        assertEquals(map("event", "audio.onSeekComplete"), dart.events.get(1));
        assertEquals(map("event", "audio.onCurrentPosition", "value", 500), dart.events.get(2));

        dart.call(PLAYER, "resume", map("playerId", "p1"));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertTrue(dart.events.contains(map("event", "audio.onComplete")));
        assertEquals(null, dart.call(PLAYER, "getCurrentPosition", map("playerId", "p1")));
    }
}
