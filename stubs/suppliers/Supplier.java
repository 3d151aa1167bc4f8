// Stand-in for a value supplier.
package suppliers;

public interface Supplier<T> {
    T get();
}
