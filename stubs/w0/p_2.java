// Stands in for Compose's one-dimensional animation vector.
package w0;

public class p_2 {
    public float a;

    public p_2(float value) {
        a = value;
    }
}
