// Stands in for Compose's MutableFloatState.
package y1;

/**
 * A plain field; Compose's float state records reads and writes in snapshots.
 */
public final class k1_2 implements q3_2<Float> {
    private float value;

    public k1_2(float value) {
        this.value = value;
    }

    @Override
    public Float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }
}
