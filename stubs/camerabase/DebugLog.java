// Stand-in for a camera library's logger.
package camerabase;

import android.util.Log;

public final class DebugLog {
    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
