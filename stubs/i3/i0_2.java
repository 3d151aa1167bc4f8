// Stands in for Compose's content draw scope of a layout node: draws the content and keeps its canvas scope.
package i3;

public class i0_2 extends t2.g_2 {
    public final t2.g_2 a = this;
    public int contentDrawn;

    public void a() {
        contentDrawn++;
    }
}
