// Stand-in for Compose's Android root view: a plain view with its semantics owner.
package semantics;

import android.content.Context;
import android.view.View;
import app.dispatch.SemanticsRoot;

public class ComposeRootView extends View implements SemanticsRoot {
    private final SemanticsTreeOwner owner;

    public ComposeRootView(Context context, SemanticsTreeOwner owner) {
        super(context);
        this.owner = owner;
    }

    @Override
    public SemanticsTreeOwner getSemanticsOwner() {
        return owner;
    }
}
