// Stands in for Compose's focus requester target.
package focus;

public class FocusTarget {
    public boolean focused;

    public boolean requestFocus() {
        focused = true;
        return true;
    }
}
