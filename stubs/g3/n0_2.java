// Stands in for Compose's measure result: the size and the step that places the children.
package g3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class n0_2 {
    public final int width;
    public final int height;
    private final Function1<Object, Unit> placement;

    public n0_2(int width, int height, Function1<Object, Unit> placement) {
        this.width = width;
        this.height = height;
        this.placement = placement;
    }

    public void placeChildren() {
        // Passes null, not Compose's placement scope, to the block.
        placement.invoke(null);
    }
}
