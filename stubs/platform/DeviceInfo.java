// Stand-in for the media player's device facts.
package platform;

import android.os.Build;

public final class DeviceInfo {
    public static final int API_LEVEL = Build.VERSION.SDK_INT;
}
