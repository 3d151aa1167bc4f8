// Stands in for the camera library's use-case config under its R8 name.
package androidx.camera.core.impl;

public final class l0_2 {
  public final w0_2 config;

  public l0_2(w0_2 config) {
    this.config = config;
  }
}
