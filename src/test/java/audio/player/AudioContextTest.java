package audio.player;

import static com.omega.graya.Dart.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import com.omega.graya.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioContextTest {
    private static final String PLAYER = "xyz.luan/audioplayers";

    @Test
    public void audioContextReachesTheAudioManagerAndThePlayersWithModes() throws Exception {
        Dart dart = new Dart();
        assertEquals(1, dart.call(PLAYER + ".global", "setAudioContext", map("contentType", 1, "usageType", 2,
                "audioMode", AudioManager.MODE_IN_COMMUNICATION, "isSpeakerphoneOn", true, "stayAwake", false)));
        AudioManager audioManager = (AudioManager) dart.activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(AudioManager.MODE_IN_COMMUNICATION, audioManager.getMode());
        assertTrue(audioManager.isSpeakerphoneOn());

        dart.call(PLAYER, "create", map("playerId", "p1"));
        dart.call(PLAYER, "setReleaseMode", map("playerId", "p1", "releaseMode", "ReleaseMode.loop"));
        dart.call(PLAYER, "setPlayerMode", map("playerId", "p1", "playerMode", "PlayerMode.lowLatency"));
        dr.o_2 player = dart.plugin(g_2.class).players.get("p1");
        assertEquals(new AudioContext(1, 2, 0, AudioManager.MODE_IN_COMMUNICATION, true, false), player.audioContext);
        assertEquals(ReleaseMode.LOOP, player.releaseMode);
        assertEquals(PlayerMode.LOW_LATENCY, player.playerMode);

        dart.call(PLAYER, "setAudioContext", map("playerId", "p1", "contentType", AudioAttributes.CONTENT_TYPE_SPEECH,
                "usageType", AudioAttributes.USAGE_ALARM, "audioMode", 0, "isSpeakerphoneOn", false, "stayAwake", false));
        AudioAttributes attributes = player.audioContext.toAudioAttributes();
        assertEquals(AudioAttributes.USAGE_ALARM, attributes.getUsage());
        assertEquals(AudioAttributes.CONTENT_TYPE_SPEECH, attributes.getContentType());
    }
}
