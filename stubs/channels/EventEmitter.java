// Stand-in for the Flutter engine's event sink, as errors are sent on it.
package channels;

public interface EventEmitter {
    void error(String errorCode, String errorMessage, Object errorDetails);
}
