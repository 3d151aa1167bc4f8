// Stands in for the camera library's mutable options bundle under its R8 name.
package androidx.camera.core.impl;

import java.util.LinkedHashMap;

public class u0_2 extends w0_2 {
  public u0_2() {
    super(new LinkedHashMap<>());
  }

  public static u0_2 b() {
    return new u0_2();
  }

  public void e(c_2 option, Object value) {
    options.put(option, value);
  }
}
