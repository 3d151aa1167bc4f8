/*
 * Holds seven sizing values given at construction: three single sizes and four maps from an
 * Integer key to a Size. The maps are stored as passed, not copied, so later changes to a caller's
 * map show through here.
 */
package androidx.camera.core.impl;

import android.util.Size;
import java.util.Map;

/** CameraX's surface size definition: VGA, preview and record sizes, and sizes by image format. */
public final class SurfaceSizeDefinition {
    public final Size vgaSize;
    public final Map<Integer, Size> s720pSizeMap;
    public final Size previewSize;
    public final Map<Integer, Size> s1440pSizeMap;
    public final Size recordSize;
    public final Map<Integer, Size> maximumSizeMap;
    public final Map<Integer, Size> ultraMaximumSizeMap;

    public SurfaceSizeDefinition(Size vga, Map<Integer, Size> s720p, Size preview, Map<Integer, Size> s1440p, Size record,
            Map<Integer, Size> maximum, Map<Integer, Size> ultraMaximum) {
        vgaSize = vga;
        s720pSizeMap = s720p;
        previewSize = preview;
        s1440pSizeMap = s1440p;
        recordSize = record;
        maximumSizeMap = maximum;
        ultraMaximumSizeMap = ultraMaximum;
    }
}
