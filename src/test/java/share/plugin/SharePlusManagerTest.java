/*
 * Checks that SharePlusManager answers the share channel by starting a system chooser around a
 * send intent. Text shares are answered only once the chooser returns. File shares copy each file
 * into the cache's share_plus folder and send provider URIs under a MIME type common to all the
 * files, while files already in that folder or absent are refused.
 */
package share.plugin;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.omega.graya.Dart;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import share.success.ShareSuccessManager;

@RunWith(RobolectricTestRunner.class)
public class SharePlusManagerTest {
    private static final String SHARE = "dev.fluttercommunity.plus/share";
    private final Dart dart = new Dart();

    private Intent shared() {
        // Takes, and so consumes, the next activity started for a result; it must carry the fixed
        // request code and the chooser action, and the send intent wrapped inside is returned.
        ShadowActivity.IntentForResult started = shadowOf(dart.activity).getNextStartedActivityForResult();
        assertEquals(22643, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        return started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private String file(String name) throws IOException {
        // A one-byte file in the activity's files folder, giving its path.
        return Files.write(new File(dart.activity.getFilesDir(), name).toPath(), new byte[] {1}).toString();
    }

    @Test
    public void shareTextIsAnsweredWhenTheChooserCloses() throws Exception {
        dart.call(SHARE, "share", Map.of("text", "hi"));
        // Peeks without consuming, so shared() can still take the same start; the chooser intent
        // is kept to send its result back.
        Intent chooser = shadowOf(dart.activity).peekNextStartedActivityForResult().intent;
        Intent send = shared();
        assertEquals("text/plain", send.getType());
        assertEquals("hi", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(asList(), dart.replies);
        // A result code of 0 with no data is enough to release the single empty reply.
        shadowOf(dart.activity).receiveResult(chooser, 0, null);
        assertEquals(asList(""), dart.replies);
    }

    @Test
    public void shareFilesSendsProviderUrisOfCachedCopiesWithTheirCommonMimeType() throws Exception {
        String picture = file("a.png");
        dart.call(SHARE, "shareFiles", Map.of("paths", asList(picture), "mimeTypes", asList("image/png")));
        Intent send = shared();
        assertEquals("image/png", send.getType());
        assertEquals("content://com.omega.graya.flutter.share_provider/cache/a.png",
                send.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        assertTrue(new File(dart.activity.getCacheDir(), "share_plus/a.png").exists());

        // FileProvider keeps its paths for the JVM: the MIME reduction goes in this test.
        SharePlusManager manager = new SharePlusManager(dart.activity, new ShareSuccessManager());
        manager.setActivity(dart.activity);
        List<String> paths = asList(picture, file("b.jpg"));
        manager.shareFiles(paths, asList("image/png", "image/jpeg"), null, null);
        Intent multiple = shared();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, multiple.getAction());
        assertEquals("image/*", multiple.getType());
        manager.shareFiles(paths, asList("image/png", "text/plain"), null, null);
        assertEquals("*/*", shared().getType());
    }

    @Test
    public void filesInTheShareCacheOrMissingAreRefused() throws Exception {
        SharePlusManager manager = new SharePlusManager(dart.activity, new ShareSuccessManager());
        File cached = new File(manager.getShareCacheFolder(), "c.png");
        // The share cache folder may not exist yet, so it is made first.
        cached.getParentFile().mkdirs();
        cached.createNewFile();
        assertThrows(IOException.class, () -> manager.shareFiles(asList(cached.getPath()), null, null, null));
        assertThrows(kotlin.io.NoSuchFileException.class, () -> manager.shareFiles(asList("/none.png"), null, null, null));
    }
}
