// Stand-in for a camera library's session config: its surfaces and its error listeners.
package androidx.camera.core.impl;

import java.util.ArrayList;
import java.util.List;

public class i1_2 {
    public final List<Object> surfaces = new ArrayList<>();
    public final List<f1_2> e = new ArrayList<>();

    public List<Object> b() {
        return surfaces;
    }
}
