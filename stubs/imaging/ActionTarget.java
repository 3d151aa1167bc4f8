// Stand-in for a target with one action.
package imaging;

public interface ActionTarget {
    void perform();
}
