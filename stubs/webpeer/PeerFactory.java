// Stand-in for the conversion of boundary messages: strings and ArrayBuffers, null for anything else.
package webpeer;

import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;

import webmessage.WebMessage;

public final class PeerFactory {
    public static WebMessage fromBoundaryInterface(WebMessageBoundaryInterface boundary) {
        String data = boundary.getData();
        byte[] arrayBuffer = data == null ? boundary.getArrayBuffer() : null;
        return data == null && arrayBuffer == null ? null : new WebMessage(data, arrayBuffer);
    }
}
