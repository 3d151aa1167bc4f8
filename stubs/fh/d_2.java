// Stand-in for Firebase's component container.
package fh;

public interface d_2 {
    Object a(Class<?> type);
}
