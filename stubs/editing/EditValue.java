// Stands in for Compose's text field value: the packed selection (start in the upper 32 bits).
package editing;

public class EditValue {
    public final long selection;

    public EditValue(long selection) {
        this.selection = selection;
    }
}
