// Stand-in for Compose's IntOffset: two ints packed in a long.
package units;

public final class IntPosition {
    public final long value;

    public IntPosition(long value) {
        this.value = value;
    }
}
