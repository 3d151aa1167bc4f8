// Stand-in for the Flutter Firebase core plugin: its Pigeon core and app host APIs on the engine, its
// context and the auth domains given per app.
package coreplugin;

import android.content.Context;
import app.common.DispatchRunnable;
import app.graphics.compat.InteropUtils;
import appcore.AppOptions;
import appcore.CoreApp;
import com.google.android.gms.tasks.TaskCompletionSource;
import engine.EngineBinding;
import engine.EnginePlugin;
import io.flutter.plugins.firebase.core.FlutterFirebasePlugin;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

public class CorePlugin implements EnginePlugin, cm.g_2, cm.e_2 {
    public static final Map<String, String> customAuthDomains = new HashMap<>();
    public Context context;

    @Override
    public void onAttachedToEngine(EngineBinding binding) {
        context = binding.applicationContext;
        InteropUtils.INSTANCE.registerFirebaseCoreHost(binding.messenger, this);
        InteropUtils.INSTANCE.registerFirebaseAppHost(binding.messenger, this);
    }

    @Override
    public void onDetachedFromEngine(EngineBinding binding) {
        InteropUtils.INSTANCE.registerFirebaseCoreHost(binding.messenger, null);
        InteropUtils.INSTANCE.registerFirebaseAppHost(binding.messenger, null);
    }

    @Override
    public void initializeApp(String appName, Map<?, ?> options, Consumer<Object> result) {
        PigeonOptions pigeon = new PigeonOptions();
        pigeon.apiKey = (String) options.get("apiKey");
        pigeon.appId = (String) options.get("appId");
        pigeon.messagingSenderId = (String) options.get("messagingSenderId");
        pigeon.projectId = (String) options.get("projectId");
        pigeon.databaseUrl = (String) options.get("databaseUrl");
        pigeon.storageBucket = (String) options.get("storageBucket");
        pigeon.trackingId = (String) options.get("trackingId");
        pigeon.authDomain = (String) options.get("authDomain");
        TaskCompletionSource<PigeonInitResult> done = new TaskCompletionSource<>();
        // Kind 11 awaits its own task, which it may not do on the main thread.
        FlutterFirebasePlugin.cachedThreadPool.execute(new DispatchRunnable(this, pigeon, appName, done, 11));
        done.getTask().addOnCompleteListener(task -> result.accept(task.isSuccessful()
                ? toMap(task.getResult().name, task.getResult().options) : task.getException()));
    }

    @Override
    public void initializeCore(Consumer<Object> result) {
        List<Object> apps = new ArrayList<>();
        for (CoreApp app : CoreApp.getApps()) {
            apps.add(toMap(app.name, app.options));
        }
        result.accept(apps);
    }

    @Override
    public void optionsFromResource(Consumer<Object> result) {
        // Always an empty map in this stub, unlike the Flutter Firebase core plugin, which reads
        // the options from the app's resources and replies with an error when it cannot load them.
        result.accept(new HashMap<>());
    }

    @Override
    public void setAutomaticDataCollectionEnabled(String appName, Boolean enabled, Consumer<Object> result) {
        // Both arguments are ignored and nothing changes in this stub, whereas the real plugin
        // sets the named app's data collection default to the given value.
        result.accept(null);
    }

    @Override
    public void setAutomaticResourceManagementEnabled(String appName, Boolean enabled, Consumer<Object> result) {
        // Both arguments are ignored here, whereas the real plugin calls
        // setAutomaticResourceManagementEnabled on the named app.
        result.accept(null);
    }

    @Override
    public void delete(String appName, Consumer<Object> result) {
        CoreApp.delete(appName);
        result.accept(null);
    }

    private static Map<String, Object> toMap(String name, AppOptions options) {
        Map<String, Object> values = new HashMap<>();
        values.put("apiKey", options.apiKey);
        values.put("appId", options.applicationId);
        values.put("messagingSenderId", options.gcmSenderId);
        values.put("projectId", options.projectId);
        values.put("databaseUrl", options.databaseUrl);
        values.put("storageBucket", options.storageBucket);
        values.put("trackingId", options.gaTrackingId);
        values.put("authDomain", customAuthDomains.get(name));
        Map<String, Object> app = new HashMap<>();
        app.put("name", name);
        app.put("options", values);
        return app;
    }
}
