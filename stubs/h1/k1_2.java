// Stand-in for a Compose value type (type only).
package h1;

public interface k1_2 {
}
