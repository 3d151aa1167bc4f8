// Stand-in for the creator of a reply proxy's app-side peer.
package webpeer;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import java.util.concurrent.Callable;

public final class PeerHandler implements Callable<Object> {
    private final JsReplyProxyBoundaryInterface boundary;

    public PeerHandler(JsReplyProxyBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
    }

    @Override
    public Object call() {
        return new Peer(boundary);
    }
}
