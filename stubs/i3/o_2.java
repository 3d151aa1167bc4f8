// Stands in for Compose's DrawModifierNode.
package i3;

public interface o_2 {
    void f(t2.e_2 scope);
}
