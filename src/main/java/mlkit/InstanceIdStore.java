/*
 * Component that hands out an instance ID that lasts across runs. The static spec declares
 * MlKitContext and Context as required dependencies and ComponentFactory as the builder;
 * getInstanceId reads the ID from private shared preferences, creating and saving a random UUID
 * the first time.
 */
package mlkit;

import android.content.Context;

import builders.ComponentBuilder;

import components.ComponentSpec;
import components.DependencySpec;

import java.util.UUID;

public final class InstanceIdStore {
  public static final ComponentSpec COMPONENT;
  public final Context context;

  static {
    ComponentBuilder builder = ComponentSpec.builder(InstanceIdStore.class);
    builder.add(DependencySpec.required(MlKitContext.class));
    builder.add(DependencySpec.required(Context.class));
    builder.factory = ComponentFactory.instance;
    COMPONENT = builder.build();
  }

  public InstanceIdStore(Context context) {
    this.context = context;
  }

  /**
   * Synchronized so two concurrent callers on this object cannot each create and save a different
   * ID; apply() updates the in-memory preferences at once and writes to disk later, so later reads
   * see the new ID.
   */
  public final synchronized String getInstanceId() {
    String instanceId = context.getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE).getString("ml_sdk_instance_id", null);
    if (instanceId != null) {
      return instanceId;
    }
    String newId = UUID.randomUUID().toString();
    context
        .getSharedPreferences("com.google.mlkit.internal", Context.MODE_PRIVATE)
        .edit()
        .putString("ml_sdk_instance_id", newId)
        .apply();
    return newId;
  }
}
