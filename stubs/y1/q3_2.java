// Stands in for Compose's State, with a plain holder of a value.
package y1;

public interface q3_2<T> {
    T getValue();

    final class Value<T> implements q3_2<T> {
        public T value;

        public Value(T value) {
            this.value = value;
        }

        @Override
        public T getValue() {
            return value;
        }
    }
}
