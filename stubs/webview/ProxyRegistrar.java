// Stand-in for the web-view plugin's proxy-API registrar.
package webview;

import engine.MessageBus;

public class ProxyRegistrar extends BaseRegistrar {
    public ProxyRegistrar(MessageBus messenger) {
        super(messenger);
    }
}
