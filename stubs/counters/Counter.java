// Stand-in for a counter pair: the next value and the current one.
package counters;

public final class Counter {
    public final int next;
    public final int current;

    public Counter(int next, int current) {
        this.next = next;
        this.current = current;
    }
}
