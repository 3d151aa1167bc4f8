// Stand-in for androidx's activity-result callback.
package results;

public interface ResultCallback<T> {
    void onResult(T result);
}
