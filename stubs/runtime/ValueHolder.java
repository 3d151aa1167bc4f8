// Stands in for Compose's mutable state: one value, read when needed.
package runtime;

public class ValueHolder {
    public Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
