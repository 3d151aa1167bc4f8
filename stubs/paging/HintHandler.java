// Stand-in for Paging's hint handler: the hint states for prepend and append.
package paging;

public final class HintHandler {
    public final HintState prependHint = new HintState();
    public final HintState appendHint = new HintState();

    public HintHandler(Object owner) {
    }
}
