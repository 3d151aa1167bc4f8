// Stand-in for the Flutter engine's method call handler.
package xl;

public interface p_2 {
    void onMethodCall(n_2 call, q_2 result);
}
