// Stands in for Compose's MutableTransitionState: the state it starts in and the one it is asked to reach.
package w0;

public final class y0_2<T> {
    /**
     * Never updated here; Compose moves currentState to the target once the transition ends.
     */
    public final T current;
    public T target;

    public y0_2(T initial) {
        this.current = initial;
        this.target = initial;
    }

    public void b(T target) {
        this.target = target;
    }
}
