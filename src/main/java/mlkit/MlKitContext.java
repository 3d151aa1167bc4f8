/*
 * Process-wide holder of a ComponentRegistry. getInstance fails until the static instance is set,
 * and get resolves components only while this object is still that instance.
 */
package mlkit;

import android.content.Context;

import components.ComponentRegistry;

import core.StateChecks;

public final class MlKitContext {

  public static final Object lock = new Object();

  public ComponentRegistry components;

  public static MlKitContext getInstance() {
    synchronized (lock) {
      StateChecks.checkState("MlKitContext has not been initialized", instance != null);
      MlKitContext mlKitContext = instance;
      StateChecks.checkNotNull(mlKitContext);
      return mlKitContext;
    }
  }

  public static MlKitContext instance;

  public final Object get(Class cls) {
    // A context whose instance slot was cleared or replaced counts as deleted and throws here,
    // even if its registry is still set.
    StateChecks.checkState("MlKitContext has been deleted", instance == this);
    StateChecks.checkNotNull(components);
    return components.get(cls);
  }

  public final Context getApplicationContext() {
    return (Context) get(Context.class);
  }
}
