// Stands in for the camera library's mutable options bundle under its R8 name.
package androidx.camera.core.impl;

public class u0_2 extends MutableOptionsBundle {
  public static u0_2 b() {
    return new u0_2();
  }

  /** A copy of config that can still be added to. */
  public static u0_2 c(Config config) {
    u0_2 bundle = new u0_2();
    bundle.options.putAll(((OptionsBundle) config).options);
    bundle.priorities.putAll(((OptionsBundle) config).priorities);
    return bundle;
  }

  public void d(Object option, d0_2 priority, Object value) {
    // Overwrites here; CameraX throws when two differing REQUIRED values meet.
    options.put(option, value);
    priorities.put(option, priority);
  }

  public void e(Object option, Object value) {
    insertOption(option, value);
  }
}
