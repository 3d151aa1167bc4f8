// Stand-in for a noisy-audio callback (type only).
package receivers;

public interface CallbackHandler {
}
