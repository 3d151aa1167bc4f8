// Stand-in for a capture session (no camera device here): its registry and whether it was released.
package app.common;

public class CameraSession implements CaptureSessionHandle {
    public final SessionRegistry registry;
    public boolean released;

    public CameraSession(SessionRegistry registry) {
        this.registry = registry;
    }

    @Override
    public void release() {
        // Only records the release; the registry's closing and closed collections are left as they
        // are.
        released = true;
    }
}
