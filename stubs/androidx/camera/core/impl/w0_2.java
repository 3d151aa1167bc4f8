// Stands in for the camera library's read-only options bundle under its R8 name.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;
import java.util.Map;

public class w0_2 {
  public final Map<c_2, Object> options;

  public w0_2(Map<c_2, Object> options) {
    this.options = options;
  }

  /** A read-only copy of config. */
  public static w0_2 a(u0_2 config) {
    return new w0_2(new LinkedHashMap<>(config.options));
  }

  /** The value set for option; an unset option throws IllegalArgumentException. */
  public Object v(c_2 option) {
    if (!options.containsKey(option)) {
      throw new IllegalArgumentException("Option does not exist: " + option.id);
    }
    return options.get(option);
  }
}
