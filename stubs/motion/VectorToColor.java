// Stand-in for Compose's vector-to-colour converter: an (alpha, L, a, b) vector back to a colour in
// the given space.
package motion;

import animation.Vector4;
import colorspace.ColorSpaceSet;
import colorspace.ColorSpaceSpec;
import graphics.PackedColor;
import kotlin.jvm.functions.Function1;

public final class VectorToColor implements Function1<Object, Object> {
    private final ColorSpaceSpec space;

    public VectorToColor(ColorSpaceSpec space, int kind) {
        this.space = space;
    }

    @Override
    public Object invoke(Object vector) {
        Vector4 v = (Vector4) vector;
        long oklab = PackedColor.pack(v.v2, v.v3, v.v4, v.v1, ColorSpaceSet.OKLAB);
        return new PackedColor(PackedColor.convert(oklab, space));
    }
}
