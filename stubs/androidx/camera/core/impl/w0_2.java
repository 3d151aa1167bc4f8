// Stands in for the camera library's read-only options bundle under its R8 name.
package androidx.camera.core.impl;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

public class w0_2 extends OptionsBundle {
  public static final w0_2 c = new w0_2();

  public w0_2() {
  }

  public w0_2(Map<c_2, Object> options) {
    this.options.putAll(options);
  }

  /** A read-only copy of config. */
  public static w0_2 a(Config config) {
    w0_2 bundle = new w0_2();
    bundle.options.putAll(((OptionsBundle) config).options);
    bundle.priorities.putAll(((OptionsBundle) config).priorities);
    return bundle;
  }

  /** The priorities the option is set at: none when unset. */
  public Set<d0_2> E(Object option) {
    return j(option) ? Collections.singleton(getOptionPriority(option)) : Collections.emptySet();
  }

  public boolean j(Object option) {
    return options.containsKey(option);
  }

  /** The option's value when set at that priority; otherwise IllegalArgumentException. */
  public Object m(Object option, d0_2 priority) {
    // Only the one stored priority can match; CameraX keeps a value per priority, so any held
    // priority matches.
    if (getOptionPriority(option) != priority) {
      throw new IllegalArgumentException("Option does not exist: " + ((c_2) option).id + " with priority=" + priority);
    }
    return retrieveOption(option);
  }
}
