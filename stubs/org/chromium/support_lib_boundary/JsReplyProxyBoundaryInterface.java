// Stand-in for the WebView support library's boundary interface of a reply proxy.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface JsReplyProxyBoundaryInterface {
    void postMessage(String message);

    Object getOrCreatePeer(Callable<Object> creator);
}
