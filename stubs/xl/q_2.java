// Stand-in for the Flutter engine's method result: one reply to a method call.
package xl;

public interface q_2 {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
