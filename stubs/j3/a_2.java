// Stand-in for Compose's AbstractComposeView: a plain view.
package j3;

import android.content.Context;
import android.view.View;

public class a_2 extends View {
    public a_2(Context context) {
        super(context);
    }
}
