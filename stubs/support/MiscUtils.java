// Stand-in for small library helpers: the messaging preferences and the troubleshooting link.
package support;

import android.content.Context;
import android.content.SharedPreferences;

public final class MiscUtils {
    public static SharedPreferences sharedPreferences(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }

    public static String referenceLink(String id) {
        return "https://github.com/google/gson/blob/main/Troubleshooting.md#" + id;
    }
}
