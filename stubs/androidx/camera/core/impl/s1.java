// Stands in for CameraX's use case capture type.
package androidx.camera.core.impl;

public enum s1 {
    IMAGE_CAPTURE,
    PREVIEW,
    IMAGE_ANALYSIS,
    VIDEO_CAPTURE,
    STREAM_SHARING,
    METERING_REPEATING
}
