/*
 * Checks how calls on the audio channels are answered: a good call replies with its result, and a
 * call that fails inside the handler comes back as an error envelope, both on the per-player
 * channel and on the ".global" channel.
 */
package audio.player;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import com.omega.graya.Dart;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MethodCallDispatcherTest {
    private static final String PLAYER = "xyz.luan/audioplayers";

    @Test
    public void callsRunInTheHandlerAndItsExceptionsBecomeErrorsOnBothChannels() throws Exception {
        Dart dart = new Dart();
        // Creating a player replies 1.
        assertEquals(1, dart.call(PLAYER, "create", Map.of("playerId", "p1")));
        // A new player with no source reports its duration as null rather than failing.
        assertEquals(null, dart.call(PLAYER, "getDuration", Map.of("playerId", "p1")));
        // Player p2 was never created, so the handler's exception comes back as the list
        // Dart.decode builds: "error", the code, then the message.
        assertEquals(asList("error", "Unexpected AndroidAudioError", "Player has not yet been created or has already been disposed."),
                dart.call(PLAYER, "resume", Map.of("playerId", "p2")));
        // An empty argument map on the global channel fails on its first required key,
        // contentType.
        assertEquals(asList("error", "Unexpected AndroidAudioError", "contentType is required"),
                dart.call(PLAYER + ".global", "setAudioContext", Map.of()));
    }
}
