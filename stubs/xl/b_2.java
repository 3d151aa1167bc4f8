// Stand-in for the Flutter engine's reply to a message sent to Dart.
package xl;

public interface b_2 {
    void f(Object message);
}
