// Stand-in for the Flutter Firebase core plugin as its app set-up sees it: its context and the auth
// domains given per app.
package coreplugin;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class CorePlugin {
    public static final Map<String, String> customAuthDomains = new HashMap<>();
    public final Context context;

    public CorePlugin(Context context) {
        this.context = context;
    }
}
