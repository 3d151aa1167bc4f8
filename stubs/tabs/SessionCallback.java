// Stand-in for the custom-tabs engagement callback.
package tabs;

import android.os.Bundle;

public interface SessionCallback {
    void onGreatestScrollPercentageIncreased(int scrollPercentage, Bundle extras);
}
