// Stand-in for the web-view plugin's reply callbacks, which ignore the answer.
package replies;

public class ResultHandler {
    public final int kind;

    public ResultHandler(int kind) {
        this.kind = kind;
    }

    public void onResult(Object result) {
    }
}
