// Stand-in for a callback without arguments.
package hj;

public interface v0_2 {
    void o();
}
