// Stands in for the Flutter view utilities' view test.
package nm;

import android.view.View;

public interface b_2 {
    boolean b(View child);
}
