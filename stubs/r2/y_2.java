// Stands in for Compose's ColorFilter (an Android colour filter); also cast to as a brush.
package r2;

import android.graphics.ColorFilter;

public class y_2 {
    public final ColorFilter filter;

    public y_2(ColorFilter filter) {
        this.filter = filter;
    }
}
