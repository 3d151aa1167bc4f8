// Stand-in for the Flutter engine: no Dart runs here. It holds the messenger and the registered
// plugins, and attaches them to the host activity.
package engine;

import android.app.Activity;
import android.content.Context;
import app.support.ObjectHolder;
import embedding.ActivityBindingImpl;
import java.util.ArrayList;
import java.util.List;
import lifecycle.ActivityAwarePlugin;

public class Engine {
    public final MessageBus messenger = new MessageBus();
    public final EngineBinding binding;
    public final List<Object> plugins = new ArrayList<>();
    public ActivityBindingImpl activityBinding;

    public Engine(Context context) {
        binding = new EngineBinding(context.getApplicationContext(), messenger);
        new ObjectHolder(messenger); // the engine's own back-gesture channel
    }

    public void add(EnginePlugin plugin) {
        // A plugin whose class is already registered is added again; Flutter's registry logs a
        // warning and skips it.
        plugins.add(plugin);
        plugin.onAttachedToEngine(binding);
        if (activityBinding != null && plugin instanceof ActivityAwarePlugin) {
            ((ActivityAwarePlugin) plugin).onAttachedToActivity(activityBinding);
        }
    }

    public void attachToActivity(Activity activity) {
        activityBinding = new ActivityBindingImpl(activity);
        for (Object plugin : plugins) {
            if (plugin instanceof ActivityAwarePlugin) {
                ((ActivityAwarePlugin) plugin).onAttachedToActivity(activityBinding);
            }
        }
    }

    public void destroy() {
        for (Object plugin : plugins) {
            if (activityBinding != null && plugin instanceof ActivityAwarePlugin) {
                ((ActivityAwarePlugin) plugin).onDetachedFromActivity();
            }
            if (plugin instanceof EnginePlugin) {
                ((EnginePlugin) plugin).onDetachedFromEngine(binding);
            }
        }
        // The plugins stay in the list after destroy; Flutter's registry removes them.
        activityBinding = null;
    }
}
