// Stand-in for CameraX's dynamic range, under the name the renderer and use-case config use.
package imaging;

import camera.DynamicRange;

public class ColorRange extends DynamicRange {
    public ColorRange(int kind, int flag) {
        super(kind, flag);
    }
}
