// Stands in for Compose's intrinsic measurable: b/Y min/max height for a width, z/B min/max width for a height.
package g3;

public interface p_2 {
    int b(int width);

    int Y(int width);

    int z(int height);

    int B(int height);
}
