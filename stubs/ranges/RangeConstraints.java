// Stand-in for CameraX's dynamic-range constraints: the ranges a range may be combined with.
package ranges;

import camera.DynamicRange;
import java.util.Set;

public interface RangeConstraints {
    Set<DynamicRange> constraintsFor(DynamicRange range);
}
