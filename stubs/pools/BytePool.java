// Stand-in for the image loader's array pool.
package pools;

public interface BytePool {
    Object get(int size, Class<?> arrayClass);
}
