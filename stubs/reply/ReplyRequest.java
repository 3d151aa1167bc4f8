// Stand-in for a pending reply: its index and payload.
package reply;

public final class ReplyRequest {
    public final int index;
    public final Object payload;

    public ReplyRequest(int index, Object payload) {
        this.index = index;
        this.payload = payload;
    }
}
