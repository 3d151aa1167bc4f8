// Stand-in for CameraX's public camera state: a type and an optional error, equal by value.
package camera;

import java.util.Objects;

public final class PublicCameraState {
    public final PublicCameraStateType type;
    public final CameraError error;

    public PublicCameraState(PublicCameraStateType type, CameraError error) {
        this.type = type;
        this.error = error;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PublicCameraState && ((PublicCameraState) o).type == type
                && Objects.equals(((PublicCameraState) o).error, error);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, error);
    }

    @Override
    public String toString() {
        return "CameraState{type=" + type + ", error=" + error + "}";
    }
}
