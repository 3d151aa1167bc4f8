// Stand-in for CameraX's size helpers.
package sizes;

import android.util.Size;

public final class SizeUtil {
    public static final Size DEFAULT_SIZE = new Size(0, 0);

    public static int area(Size size) {
        return size.getWidth() * size.getHeight();
    }
}
