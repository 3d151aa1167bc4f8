// Stands in for the web-view plugin's chrome-client API: its registrar.
package mm;

public class t_2 implements c0_2 {
    public final Object a;

    public t_2(Object registrar) {
        this.a = registrar;
    }
}
