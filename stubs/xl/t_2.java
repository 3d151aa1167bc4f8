// Stand-in for the Flutter engine's activity-result listener.
package xl;

import android.content.Intent;

public interface t_2 {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
