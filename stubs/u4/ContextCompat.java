// Stand-in for androidx.core's ContextCompat under the name the sign-in code uses; it hands on to the served one.
package u4;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ContextCompat {
    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }
}
