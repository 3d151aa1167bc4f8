// Stand-in for CameraX's checks and logger.
package camera;

import android.util.Log;
import java.util.Objects;

public final class CameraSupport {
    public static <T> T checkNotNull(T value) {
        return Objects.requireNonNull(value);
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
