// Stand-in for CameraX's listener relay: tells the listener that the owning reader has an image.
package camera;

import androidx.camera.core.impl.q0_2;
import androidx.camera.core.impl.r0_2;

public class ImageAvailableRelay implements q0_2 {
    private final r0_2 owner;
    private final q0_2 listener;

    public ImageAvailableRelay(r0_2 owner, q0_2 listener, int kind) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void a(r0_2 reader) {
        listener.a(owner);
    }
}
