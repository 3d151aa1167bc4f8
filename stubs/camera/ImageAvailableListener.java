// Stand-in for CameraX's image-reader listener: tells the listener on its executor, unless the reader's listener was cleared.
package camera;

import android.media.ImageReader;
import androidx.camera.core.impl.q0_2;
import app.common.MultiRoleHolder;
import java.util.concurrent.Executor;

public class ImageAvailableListener implements ImageReader.OnImageAvailableListener {
    private final MultiRoleHolder holder;
    private final Executor executor;
    private final q0_2 listener;

    public ImageAvailableListener(MultiRoleHolder holder, Executor executor, q0_2 listener) {
        this.holder = holder;
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onImageAvailable(ImageReader reader) {
        executor.execute(() -> {
            if (!holder.flag) {
                listener.a(holder);
            }
        });
    }
}
