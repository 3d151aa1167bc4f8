// Stands in for CameraX's image processing defaults (type only).
package imaging;

public final class ProcessingDefaults {
    public static final Object DEFAULT = new Object();
}
