// Stand-in for the Flutter engine's method call handler, under the name the image cropper uses.
package channel;

public interface CallHandler {
    void onMethodCall(ChannelCall call, CallResult result);
}
