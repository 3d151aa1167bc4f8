// Stands in for CameraX's image reader: images queue up as a camera would deliver them (no camera here).
package androidx.camera.core.impl;

import cameracore.ImageFrame;
import java.util.ArrayDeque;

public class ImageReaderProxy {
    public interface OnImageAvailableListener {
        void onImageAvailable(ImageReaderProxy imageReader);
    }

    public final ArrayDeque<ImageFrame> images = new ArrayDeque<>();
    public boolean closed;

    /** The newest image, closing older ones; null when none is queued. */
    public ImageFrame acquireLatestImage() {
        if (closed) {
            throw new IllegalStateException("This image reader is closed");
        }
        while (images.size() > 1) {
            images.removeFirst().close();
        }
        return images.pollFirst();
    }
}
