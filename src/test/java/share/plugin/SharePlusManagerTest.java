package share.plugin;

import static com.omega.graya.Dart.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import com.omega.graya.Dart;
import dev.fluttercommunity.plus.share.SharePlusPendingIntent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import share.success.ShareSuccessManager;

@RunWith(RobolectricTestRunner.class)
public class SharePlusManagerTest {
    private static final String SHARE = "dev.fluttercommunity.plus/share";
    private final Dart dart = new Dart();

    private Intent started(ShadowActivity.IntentForResult started) {
        assertEquals(22643, started.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, started.intent.getAction());
        return started.intent.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private File file(String name) throws IOException {
        File file = new File(dart.activity.getFilesDir(), name);
        Files.write(file.toPath(), new byte[] {1});
        return file;
    }

    @Test
    public void shareTextAnswersWithTheChosenApp() throws Exception {
        assertEquals(Dart.NONE, dart.call(SHARE, "share", map("text", "hi", "subject", "S")));
        ShadowActivity.IntentForResult started = shadowOf(dart.activity).getNextStartedActivityForResult();
        Intent send = started(started);
        assertEquals("text/plain", send.getType());
        assertEquals("hi", send.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("S", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(Arrays.asList("error", "Share callback error", "An earlier share sheet has not closed yet."),
                dart.call(SHARE, "share", map("text", "again")));

        // The chooser's broadcast, as the system sends it once the user picks an app.
        PendingIntent.getBroadcast(dart.activity, 0, new Intent(dart.activity, SharePlusPendingIntent.class),
                PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_MUTABLE).send(dart.activity, 0,
                new Intent().putExtra(Intent.EXTRA_CHOSEN_COMPONENT, new ComponentName("com.mail", "com.mail.Send")));
        ShadowLooper.idleMainLooper();
        shadowOf(dart.activity).receiveResult(started.intent, 0, null);
        assertEquals("com.mail/com.mail.Send", dart.replies.get(dart.replies.size() - 1));
    }

    @Test
    public void shareFilesSendsProviderUrisOfCachedCopiesWithTheirCommonMimeType() throws Exception {
        File picture = file("a.png");
        dart.call(SHARE, "shareFiles", map("paths", Arrays.asList(picture.getPath()), "mimeTypes",
                Arrays.asList("image/png"), "text", "look"));
        Intent send = started(shadowOf(dart.activity).getNextStartedActivityForResult());
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/png", send.getType());
        assertEquals(Uri.parse("content://com.omega.graya.flutter.share_provider/cache/a.png"),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(new File(dart.activity.getCacheDir(), "share_plus/a.png").exists());

        // Several files get their common MIME type (FileProvider keeps its paths for the JVM: one test).
        SharePlusManager manager = new SharePlusManager(dart.activity, new ShareSuccessManager());
        manager.setActivity(dart.activity);
        String[] paths = {picture.getPath(), file("b.jpg").getPath()};
        manager.shareFiles(Arrays.asList(paths), Arrays.asList("image/png", "image/jpeg"), null, null);
        Intent multiple = started(shadowOf(dart.activity).getNextStartedActivityForResult());
        assertEquals(Intent.ACTION_SEND_MULTIPLE, multiple.getAction());
        assertEquals("image/*", multiple.getType());
        manager.shareFiles(Arrays.asList(paths), Arrays.asList("image/png", "text/plain"), null, null);
        assertEquals("*/*", started(shadowOf(dart.activity).getNextStartedActivityForResult()).getType());
        manager.shareFiles(Arrays.asList(paths), null, null, null);
        assertEquals("*/*", started(shadowOf(dart.activity).getNextStartedActivityForResult()).getType());
    }

    @Test
    public void filesInTheShareCacheOrMissingAreRefused() throws Exception {
        SharePlusManager manager = new SharePlusManager(dart.activity, new ShareSuccessManager());
        File cached = new File(manager.getShareCacheFolder(), "c.png");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[] {1});
        assertThrows(IOException.class, () -> manager.shareFiles(Arrays.asList(cached.getPath()), null, null, null));
        assertThrows(kotlin.io.NoSuchFileException.class, () -> manager.shareFiles(
                Collections.singletonList(new File(dart.activity.getFilesDir(), "none.png").getPath()), null, null, null));
    }

    @Test
    public void withoutAnActivityTheCallIsAnsweredUnavailable() throws Exception {
        dart.plugin(SharePlusPlugin.class).onDetachedFromActivity();
        dart.call(SHARE, "share", map("text", "hi"));
        assertEquals("dev.fluttercommunity.plus/share/unavailable", dart.replies.get(0));
    }
}
