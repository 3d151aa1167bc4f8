// Stands in for Compose's measure scope: makes the measure result of a layout.
package g3;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class o0_2 extends q_2 {
    public n0_2 Q(int width, int height, Map<Object, Integer> alignmentLines, Function1<Object, Unit> placement) {
        // Drops alignmentLines; Compose keeps them.
        return new n0_2(width, height, placement);
    }
}
