// Stands in for the camera library's read-only options bundle under its R8 name.
package androidx.camera.core.impl;

import java.util.Map;

public class w0_2 extends OptionsBundle {
  public static final w0_2 c = new w0_2();

  public w0_2() {
  }

  public w0_2(Map<c_2, Object> options) {
    this.options.putAll(options);
  }

  /** A read-only copy of config. */
  public static w0_2 a(e0_2 config) {
    w0_2 bundle = new w0_2();
    bundle.options.putAll(((OptionsBundle) config).options);
    bundle.priorities.putAll(((OptionsBundle) config).priorities);
    return bundle;
  }
}
