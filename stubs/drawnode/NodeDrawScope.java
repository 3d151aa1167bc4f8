// Stands in for Compose's draw scope of a node: its size and density, recording what is drawn.
package drawnode;

import java.util.ArrayList;
import java.util.List;

public class NodeDrawScope {
    public final float width;
    public final float height;
    public final float density;
    public int contentDrawn;
    /** Each line as x1, y1, x2, y2, stroke width, alpha. */
    public final List<float[]> lines = new ArrayList<>();

    public NodeDrawScope(float width, float height, float density) {
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public void drawContent() {
        // Only counts the call, where Compose would draw the node's content.
        contentDrawn++;
    }

    public float toPx(float dp) {
        return dp * density;
    }

    public long size() {
        return offsets.OffsetPacking.pack(width, height);
    }
}
