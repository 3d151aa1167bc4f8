// Stand-in for CameraX's logger.
package camera;

import android.util.Log;

public final class DebugLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
