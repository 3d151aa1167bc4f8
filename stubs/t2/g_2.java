// Stands in for Compose's draw scope: its draw context.
package t2;

public class g_2 {
    public final b_2 b = new b_2();
}
