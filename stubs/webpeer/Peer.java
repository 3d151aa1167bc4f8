// Stand-in for the app-side reply proxy: posts messages back to the page.
package webpeer;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class Peer {
    private final JsReplyProxyBoundaryInterface boundary;

    public Peer(JsReplyProxyBoundaryInterface boundary) {
        this.boundary = boundary;
    }

    public void postMessage(String message) {
        boundary.postMessage(message);
    }
}
