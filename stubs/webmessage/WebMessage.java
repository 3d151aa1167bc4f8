// Stand-in for a web message as the app sees it: a string, or the bytes of an ArrayBuffer.
package webmessage;

public final class WebMessage {
    public final String data;
    public final byte[] arrayBuffer;

    public WebMessage(String data, byte[] arrayBuffer) {
        this.data = data;
        this.arrayBuffer = arrayBuffer;
    }
}
