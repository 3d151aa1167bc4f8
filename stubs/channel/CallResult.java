// Stand-in for the Flutter engine's method result, under the name the image cropper and Intercom use.
package channel;

public interface CallResult extends xl.q_2 {
}
