// Stand-in for CameraX's camera-manager compat parameters: the listener wrappers and the handler.
package cameracompat;

import android.os.Handler;
import java.util.HashMap;
import java.util.Map;

public class ManagerParams {
    public final Map<Object, Object> callbackMap = new HashMap<>();
    public final Handler handler;

    public ManagerParams(Handler handler) {
        this.handler = handler;
    }
}
