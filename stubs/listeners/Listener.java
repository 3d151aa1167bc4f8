// Stand-in for a callback that takes one result.
package listeners;

public interface Listener {
    void onResult(Object result);
}
