// Stand-in for CameraX's image proxy over an Android image.
package camera;

import android.media.Image;

public class ImageProxyImpl implements ImageProxy {
    public final Image image;

    public ImageProxyImpl(Image image) {
        this.image = image;
    }
}
