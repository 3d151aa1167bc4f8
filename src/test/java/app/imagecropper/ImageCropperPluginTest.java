/*
 * Drives the image cropper method channel end to end. A cropImage call is encoded and dispatched,
 * and the crop activity it starts, with request code 69, is run. Its result is fed back, and the
 * file path returned is decoded to check the output size. The recoverImage calls that follow show
 * that the last result is handed back once. The replies list collects every channel answer in
 * arrival order, and activity must be set before call is used.
 */
package app.imagecropper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import channel.ChannelCall;
import com.omega.graya.MainActivity;
import cropper.CropActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import messaging.StandardCodec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ImageCropperPluginTest {
    private final List<Object> replies = new ArrayList<>();
    private MainActivity activity;

    /**
     * The reply's first byte is the status. ByteBuffer.get advances past it, so on 0 the value is
     * decoded from the rest; any other status is recorded as error.
     */
    private void call(String method, Object arguments) {
        activity.engine.messenger.dispatch("plugins.sample.example/image_cropper",
                StandardCodec.INSTANCE.encodeMethodCall(new ChannelCall(method, arguments)),
                reply -> replies.add(reply.get() == 0 ? StandardCodec.INSTANCE.readValue(reply) : "error"));
    }

    /**
     * Takes alternating key and value arguments; an odd count throws
     * ArrayIndexOutOfBoundsException on the last key.
     */
    private static Map<String, Object> map(Object... entries) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < entries.length; i += 2) {
            map.put((String) entries[i], entries[i + 1]);
        }
        return map;
    }

    @Test
    public void cropImageAnswersTheCroppedFileThenRecoverImageOnce() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File source = new File(activity.getCacheDir(), "in.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The source is 40x20. No compression quality is passed, yet the intent is expected to
        // carry 90.
        call("cropImage", map("source_path", source.getPath(), "compress_format", "png", "max_width", 5, "max_height", 100,
                "android.init_aspect_ratio", "original", "android.aspect_ratio_presets", Arrays.asList(null,
                        map("name", "square", "data", map("ratio_x", 1, "ratio_y", 1)), map("name", "original"))));
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(69, started.requestCode);
        assertEquals(CropActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(10, started.intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0));
        assertEquals(90, started.intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 0));
        assertEquals(1, started.intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0));

        // Runs the crop activity with the started intent and hands its result back to the main
        // activity, which answers the pending cropImage call.
        ShadowActivity crop = shadowOf(Robolectric.buildActivity(CropActivity.class, started.intent).setup().get());
        shadowOf(activity).receiveResult(started.intent, crop.getResultCode(), crop.getResultIntent());
        String path = (String) replies.get(0);
        Bitmap cropped = BitmapFactory.decodeFile(path);
        // The output keeps the source's 2:1 shape at 10 wide, giving 10x5.
        assertEquals("10x5", cropped.getWidth() + "x" + cropped.getHeight());
        call("recoverImage", null);
        call("recoverImage", null);
        // The first recoverImage repeats the cropped path and the second gets null, so recovery
        // answers only once.
        assertEquals(Arrays.asList(path, path, null), replies);
    }
}
