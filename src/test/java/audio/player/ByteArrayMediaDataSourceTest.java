package audio.player;

import static com.omega.graya.Dart.map;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.omega.graya.Dart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class ByteArrayMediaDataSourceTest {
    @Test
    public void bytesArePlayedThroughTheDataSource() throws Exception {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(800, 0));
        Dart dart = new Dart();
        dart.call("xyz.luan/audioplayers", "create", map("playerId", "p1"));
        dart.call("xyz.luan/audioplayers", "setSourceBytes", map("playerId", "p1", "bytes", new byte[] {1, 2, 3}));
        assertEquals(800, dart.call("xyz.luan/audioplayers", "getDuration", map("playerId", "p1")));
    }

    @Test
    public void readsAreTrimmedToTheEnd() {
        byte[] data = new byte[100];
        data[95] = 7;
        ByteArrayMediaDataSource source = new ByteArrayMediaDataSource(data);
        byte[] buffer = new byte[20];
        assertEquals(10, source.readAt(90, buffer, 0, 20));
        assertEquals(7, buffer[5]);
        assertEquals(-1, source.readAt(100, buffer, 0, 20));
        assertEquals(100, source.getSize());
    }
}
