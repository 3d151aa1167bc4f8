// Stand-in for the in-app-messaging image data: a bitmap and its URL.
package images;

import android.graphics.Bitmap;

public class ImageModel {
    public final Bitmap bitmap;
    public final String imageUrl;

    public ImageModel(Bitmap bitmap, String imageUrl) {
        this.bitmap = bitmap;
        this.imageUrl = imageUrl;
    }
}
