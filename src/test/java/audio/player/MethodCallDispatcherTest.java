package audio.player;

import static com.omega.graya.Dart.map;
import static org.junit.Assert.assertEquals;

import com.omega.graya.Dart;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MethodCallDispatcherTest {
    private static final String PLAYER = "xyz.luan/audioplayers";

    @Test
    public void playerCallsRunInTheHandler() throws Exception {
        Dart dart = new Dart();
        assertEquals(1, dart.call(PLAYER, "create", map("playerId", "p1")));
        assertEquals(null, dart.call(PLAYER, "getDuration", map("playerId", "p1")));
        assertEquals("not implemented", dart.call(PLAYER, "fly", map("playerId", "p1")));
    }

    @Test
    public void handlerExceptionsBecomeErrorRepliesOnBothChannels() throws Exception {
        Dart dart = new Dart();
        assertEquals(Arrays.asList("error", "Unexpected AndroidAudioError",
                        "Player has not yet been created or has already been disposed."),
                dart.call(PLAYER, "resume", map("playerId", "p2")));
        assertEquals(Arrays.asList("error", "Unexpected AndroidAudioError", "contentType is required"),
                dart.call(PLAYER + ".global", "setAudioContext", map()));
    }
}
