package androidx.camera.core.impl;

import android.util.Size;
import java.util.Map;

/** CameraX's surface size definition: VGA, preview and record sizes, and sizes by image format. */
public final class h_2 {
    public final Size a;
    public final Map<Integer, Size> b;
    public final Size c;
    public final Map<Integer, Size> d;
    public final Size e;
    public final Map<Integer, Size> f;
    public final Map<Integer, Size> g;

    public h_2(Size vga, Map<Integer, Size> s720p, Size preview, Map<Integer, Size> s1440p, Size record,
            Map<Integer, Size> maximum, Map<Integer, Size> ultraMaximum) {
        a = vga;
        b = s720p;
        c = preview;
        d = s1440p;
        e = record;
        f = maximum;
        g = ultraMaximum;
    }
}
