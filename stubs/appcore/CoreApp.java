// Stand-in for Firebase's app registry: one app per name, with its options.
package appcore;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class CoreApp extends AppInstance {
    private static final Map<String, CoreApp> apps = new HashMap<>();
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
}
