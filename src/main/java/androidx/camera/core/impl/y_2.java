package androidx.camera.core.impl;

import java.util.HashMap;
import java.util.Map;

public class y_2 {
    public final Object b = new Object();
    public final Map<Object, w_2> e = new HashMap<>();
}
