// Stand-in for Firebase's app registry: one app per name, with its options.
package appcore;

import android.content.Context;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CoreApp extends AppInstance {
    private static final Map<String, CoreApp> apps = new LinkedHashMap<>();
    public final String name;
    public final AppOptions options;

    private CoreApp(Context context, String name, AppOptions options) {
        super(context, name, options.applicationId);
        this.name = name;
        this.options = options;
    }

    public static synchronized CoreApp initialize(Context context, AppOptions options, String name) {
        if (apps.containsKey(name)) {
            throw new IllegalStateException("FirebaseApp name " + name + " already exists!");
        }
        CoreApp app = new CoreApp(context, name, options);
        apps.put(name, app);
        return app;
    }

    public static synchronized List<CoreApp> getApps() {
        return new ArrayList<>(apps.values());
    }

    /**
     * Only unregisters the name; Firebase's delete also marks the app deleted, so later calls on
     * it throw.
     */
    public static synchronized void delete(String name) {
        apps.remove(name);
    }
}
