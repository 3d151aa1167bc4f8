// Stand-in for the web-view plugin's pigeon registrar: its messenger and codec.
package webview;

import channels.ChannelCodec;
import engine.MessageBus;

public class BaseRegistrar {
    public final MessageBus messenger;
    private final ChannelCodec codec = new ChannelCodec();

    public BaseRegistrar(MessageBus messenger) {
        this.messenger = messenger;
    }

    public ChannelCodec codec() {
        return codec;
    }
}
