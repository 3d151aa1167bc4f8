// Stands in for Compose animation's tween / infiniteRepeatable spec (repeatMode null: runs once).
package w0;

public class f0_2<T> {
    public final int durationMillis;
    public final int delayMillis;
    public final Object easing;
    public final e1_2 repeatMode;

    public f0_2(int durationMillis, int delayMillis, Object easing, e1_2 repeatMode) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
        this.repeatMode = repeatMode;
    }
}
