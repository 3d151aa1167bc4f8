// Stand-in for the Flutter engine's method result, under another name its callers use.
package messaging;

public interface ResultSink extends xl.q_2 {
}
