// Stand-in for a futures library's callback: the result or the failure of a future.
package futures;

public interface Disposable {
    void onSuccess(Object result);

    void onFailure(Throwable throwable);
}
