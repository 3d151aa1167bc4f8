// Stands in for Compose's state object.
package state;

public class StateHolder<T> {
    /**
     * This is a plain field, so its reads and writes are not tracked by snapshots as Compose
     * state's are.
     */
    public T value;

    public StateHolder(T value) {
        this.value = value;
    }
}
