// Stands in for the Firebase core plugin's host API (no Firebase here): apps by name with their options.
package cm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Consumer;

public class CoreHostApi implements e_2, g_2 {
    private final Map<String, Map<?, ?>> apps = new LinkedHashMap<>();

    @Override
    public void initializeApp(String appName, Map<?, ?> options, Consumer<Object> result) {
        apps.put(appName, options);
        Map<String, Object> app = new HashMap<>();
        app.put("name", appName);
        app.put("options", options);
        result.accept(app);
    }

    @Override
    public void initializeCore(Consumer<Object> result) {
        ArrayList<Object> list = new ArrayList<>();
        for (Map.Entry<String, Map<?, ?>> entry : apps.entrySet()) {
            Map<String, Object> app = new HashMap<>();
            app.put("name", entry.getKey());
            app.put("options", entry.getValue());
            list.add(app);
        }
        result.accept(list);
    }

    @Override
    public void optionsFromResource(Consumer<Object> result) {
        result.accept(new HashMap<>());
    }

    @Override
    public void setAutomaticDataCollectionEnabled(String appName, Boolean enabled, Consumer<Object> result) {
        result.accept(null);
    }

    @Override
    public void setAutomaticResourceManagementEnabled(String appName, Boolean enabled, Consumer<Object> result) {
        result.accept(null);
    }

    @Override
    public void delete(String appName, Consumer<Object> result) {
        apps.remove(appName);
        result.accept(null);
    }
}
