// Stands in for Compose's LayoutModifier.
package g3;

public interface y_2 {
    n0_2 d(o0_2 scope, l0_2 measurable, long constraints);
}
