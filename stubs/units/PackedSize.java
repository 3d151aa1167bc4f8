// Stand-in for Compose's packed size (a packed width and height).
package units;

public class PackedSize {
    public final long value;

    public PackedSize(long value) {
        this.value = value;
    }
}
