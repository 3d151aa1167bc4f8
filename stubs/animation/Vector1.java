// Stand-in for Compose's one-float animation vector.
package animation;

public final class Vector1 {
    public final float v1;

    public Vector1(float v1) {
        this.v1 = v1;
    }
}
