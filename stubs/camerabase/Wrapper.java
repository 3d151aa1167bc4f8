// Stand-in for a camera library's resolution info value: size, crop rect and rotation.
package camerabase;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

public final class Wrapper {
    public final Size resolution;
    public final Rect cropRect;
    public final int rotationDegrees;

    public Wrapper(Size resolution, Rect cropRect, Integer rotationDegrees) {
        this.resolution = resolution;
        this.cropRect = cropRect;
        this.rotationDegrees = rotationDegrees;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Wrapper && resolution.equals(((Wrapper) o).resolution)
                && cropRect.equals(((Wrapper) o).cropRect) && rotationDegrees == ((Wrapper) o).rotationDegrees;
    }

    @Override
    public int hashCode() {
        return Objects.hash(resolution, cropRect, rotationDegrees);
    }

    @Override
    public String toString() {
        return "ResolutionInfo{resolution=" + resolution + ", cropRect=" + cropRect + ", rotationDegrees=" + rotationDegrees + "}";
    }
}
