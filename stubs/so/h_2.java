// Stand-in for a Kotlin function interface on long values.
package so;

public interface h_2 {
    long h(long value);
}
