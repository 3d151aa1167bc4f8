// Stands in for Compose's ContentScale: the scale factor that fits a source size into a destination size.
package g3;

public interface k_2 {
    long a(long srcSize, long dstSize);
}
