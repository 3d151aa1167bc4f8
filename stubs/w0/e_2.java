// Stands in for Compose's animation scope: its current value.
package w0;

public class e_2 {
    public final Object a;

    public e_2(Object value) {
        a = value;
    }

    public Object e() {
        return a;
    }
}
