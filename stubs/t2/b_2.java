// Stands in for Compose's draw context: the size, a canvas that records its operations, and the transform on it.
package t2;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    /**
     * Keeps a list of operation names and draws nothing, unlike a real Compose canvas.
     */
    public static final class Canvas {
        public final List<String> ops = new ArrayList<>();

        public void f() {
            ops.add("save");
        }

        public void q() {
            ops.add("restore");
        }

        public void o(float x, float y) {
            ops.add("translate " + x + " " + y);
        }

        /** Mirrors horizontally. */
        public void p() {
            ops.add("scale -1.0 1.0");
        }
    }

    public static final class Transform {
        public final b_2 a;

        Transform(b_2 context) {
            a = context;
        }

        public void d(float x, float y) {
            a.a().o(x, y);
        }
    }

    public final Transform a = new Transform(this);
    private final Canvas canvas = new Canvas();
    private long size;

    public Canvas a() {
        return canvas;
    }

    public long e() {
        return size;
    }

    public void j(long size) {
        this.size = size;
    }
}
