// Stand-in for androidx's activity-result contract: the intent to launch, the result's parsing,
// and an optional answer that needs no launch.
package contract;

import android.content.Context;
import android.content.Intent;

public abstract class ResultContract {
    public abstract Intent createIntent(Context context, Object input);

    public abstract Object parseResult(int resultCode, Intent intent);

    public SyncResult getSynchronousResult(Context context, Object input) {
        return null;
    }
}
