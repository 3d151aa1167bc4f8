// Stands in for the camera library's config option (an id and a value type) under its R8 name.
package androidx.camera.core.impl;

public final class c_2 {
  public final String id;
  public final Class valueClass;

  public c_2(String id, Class valueClass) {
    this.id = id;
    this.valueClass = valueClass;
  }
}
