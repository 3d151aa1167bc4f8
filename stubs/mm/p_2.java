// Stands in for the web-view plugin's API: its registrar.
package mm;

public class p_2 {
    public final Object a;

    public p_2(Object registrar) {
        this.a = registrar;
    }
}
