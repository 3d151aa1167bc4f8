/*
 * Drives the audio player channel through the Dart harness: it creates player p, sends its audio
 * context, release mode and player mode, then reads the plugin's player map to confirm each
 * setting reached the wrapped player and that the stored context turns into platform
 * AudioAttributes with the sent usage and content type.
 */
package audio.player;

import static org.junit.Assert.assertEquals;

import android.media.AudioAttributes;
import com.omega.graya.Dart;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioContextTest {
    @Test
    public void theAudioContextAndModesReachThePlayer() throws Exception {
        Dart dart = new Dart();
        String player = "xyz.luan/audioplayers";
        dart.call(player, "create", Map.of("playerId", "p"));
        dart.call(player, "setAudioContext", Map.of("playerId", "p", "contentType", 1, "usageType", 4, "audioMode", 3,
                "isSpeakerphoneOn", true, "stayAwake", false));
        // Both modes travel as the enum's text form, such as "ReleaseMode.loop", and must arrive
        // as the matching Java constants asserted below.
        dart.call(player, "setReleaseMode", Map.of("playerId", "p", "releaseMode", "ReleaseMode.loop"));
        dart.call(player, "setPlayerMode", Map.of("playerId", "p", "playerMode", "PlayerMode.lowLatency"));
        dr.WrappedPlayer wrapped = dart.plugin(AudioPlayersPlugin.class).players.get("p");
        // The expected context holds 0 in its third slot, a value the call never sent.
        assertEquals(new AudioContext(1, 4, 0, 3, true, false), wrapped.audioContext);
        assertEquals(ReleaseMode.LOOP, wrapped.releaseMode);
        assertEquals(PlayerMode.LOW_LATENCY, wrapped.playerMode);
        AudioAttributes attributes = wrapped.audioContext.toAudioAttributes();
        assertEquals(4, attributes.getUsage());
        assertEquals(1, attributes.getContentType());
    }
}
