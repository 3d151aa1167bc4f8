// Stand-in for the Flutter engine's message handler of a basic message channel.
package xl;

public interface c_2 {
    void e(Object message, ck.a_2 reply);
}
