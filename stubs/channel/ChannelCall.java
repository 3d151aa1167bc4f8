// Stand-in for the Flutter engine's method call, under the name the image cropper uses.
package channel;

public class ChannelCall extends xl.n_2 {
    public ChannelCall(String method, Object arguments) {
        super(method, arguments);
    }
}
