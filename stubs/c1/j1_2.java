// Stands in for Compose's scroll scope: scrolls within bounds and answers how much it consumed.
package c1;

public class j1_2 {
    public float position;
    public final float min;
    public final float max;

    public j1_2(float position, float min, float max) {
        this.position = position;
        this.min = min;
        this.max = max;
    }

    public float a(float delta) {
        float next = Math.max(min, Math.min(max, position + delta));
        float consumed = next - position;
        position = next;
        return consumed;
    }
}
