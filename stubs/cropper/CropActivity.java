// Stand-in for the crop library's crop screen (not served): it has no editing view. It crops the input
// around its centre to the chosen aspect ratio, scales it into the maximum size, compresses it in the
// chosen format and quality to the output Uri and returns that Uri; a failure returns 96 with the error.
package cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import aspect.AspectRatioOption;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class CropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Uri output = in.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        try {
            // Only the input Uri's file path is decoded here, while uCrop also loads content Uris.
            Bitmap source = BitmapFactory.decodeFile(((Uri) in.getParcelableExtra("com.yalantis.ucrop.InputUri")).getPath());
            if (source == null) {
                throw new IOException("Cannot decode the input image");
            }
            float ratioX = in.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0);
            float ratioY = in.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0);
            ArrayList<AspectRatioOption> options = in.getParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions");
            if ((ratioX <= 0 || ratioY <= 0) && options != null) {
                AspectRatioOption option = options.get(in.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0));
                ratioX = option.x;
                ratioY = option.y;
            }
            int width = source.getWidth();
            int height = source.getHeight();
            if (ratioX > 0 && ratioY > 0) {
                if (width * ratioY > height * ratioX) {
                    width = Math.max(1, Math.round(height * ratioX / ratioY));
                } else {
                    height = Math.max(1, Math.round(width * ratioY / ratioX));
                }
            }
            Bitmap cropped = Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
            int maxBitmap = in.getIntExtra("com.yalantis.ucrop.MaxBitmapSize", Integer.MAX_VALUE);
            int maxX = Math.min(maxBitmap, in.getIntExtra("com.yalantis.ucrop.MaxSizeX", Integer.MAX_VALUE));
            int maxY = Math.min(maxBitmap, in.getIntExtra("com.yalantis.ucrop.MaxSizeY", Integer.MAX_VALUE));
            float scale = Math.min(1f, Math.min((float) maxX / width, (float) maxY / height));
            if (scale < 1f) {
                cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, Math.round(width * scale)), Math.max(1, Math.round(height * scale)), true);
            }
            String format = in.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
            try (OutputStream out = new FileOutputStream(output.getPath())) {
                cropped.compress(Bitmap.CompressFormat.valueOf(format == null ? "JPEG" : format),
                        in.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90), out);
            }
            // The result carries only the output Uri in this stub, while uCrop's crop screen also
            // returns the crop's aspect ratio, image width and height, and offsets.
            setResult(RESULT_OK, new Intent().putExtra("com.yalantis.ucrop.OutputUri", output));
        } catch (Exception e) {
            setResult(96, new Intent().putExtra("com.yalantis.ucrop.Error", e));
        }
        finish();
    }
}
