// Stand-in for the Kotlin runtime's Continuation under this name (type only).
package so;

public interface d_2 {
}
