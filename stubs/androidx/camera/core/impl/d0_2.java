// Stands in for CameraX's option priority.
package androidx.camera.core.impl;

public enum d0_2 {
    ALWAYS_OVERRIDE,
    REQUIRED,
    OPTIONAL
}
