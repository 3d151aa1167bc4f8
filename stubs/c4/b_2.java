// Stands in for Compose's density: dp and pixels, with the font scale.
package c4;

public class b_2 {
    public final float density;
    public final float fontScale;

    public b_2(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    public float R(float dp) {
        return dp * density;
    }

    public float G(float px) {
        return px / density;
    }

    public float M() {
        return fontScale;
    }

    /** A text unit in dp, through the app's own sp conversion (non-linear above font scale 1.03). */
    public float q(long textUnit) {
        return app.graphics.compat.InteropUtils.INSTANCE.spToPx(textUnit, this);
    }
}
