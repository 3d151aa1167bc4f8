// Stands in for Compose's animation scope of a fling: the current value and cancellation.
package w0;

public class m_2 {
    public final Object value;
    public boolean cancelled;

    public m_2(Object value) {
        this.value = value;
    }

    public Object b() {
        return value;
    }

    public void a() {
        cancelled = true;
    }
}
