package audio.player;

import static com.omega.graya.Dart.map;
import static org.junit.Assert.assertEquals;

import com.omega.graya.Dart;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PositionUpdaterTest {
    private static final String PLAYER = "xyz.luan/audioplayers";

    private static long positions(Dart dart) {
        return dart.events.stream().filter(e -> e.toString().contains("audio.onCurrentPosition")).count();
    }

    @Test
    public void positionsGoOutEvery200MsWhilePlaying() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        Dart dart = new Dart();
        dart.call(PLAYER, "create", map("playerId", "p1"));
        dart.call(PLAYER + "/events/p1", "listen", null);
        dart.call(PLAYER, "setSourceUrl", map("playerId", "p1", "url", "https://example.com/a.mp3"));
        dart.call(PLAYER, "resume", map("playerId", "p1"));
        ShadowLooper.idleMainLooper();
        long first = positions(dart);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(first + 5, positions(dart));

        dart.call(PLAYER, "pause", map("playerId", "p1"));
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        long paused = positions(dart);
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(paused, positions(dart));
    }
}
