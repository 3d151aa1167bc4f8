// Stands in for the camera library's use-case config builder under its R8 name.
package androidx.camera.core.impl;

public interface p1_2 {
  u0_2 getMutableConfig();

  l0_2 getUseCaseConfig();
}
