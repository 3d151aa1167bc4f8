// Stand-in for CameraX's dynamic range: an encoding (0 unspecified, 1 SDR, 2 HDR unspecified,
// 3 HLG, 4 HDR10, 5 HDR10+, 6 Dolby Vision) and a bit depth (0 unspecified).
package camera;

public class DynamicRange {
    public final int kind;
    public final int flag;

    public DynamicRange(int kind, int flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public boolean isFullySpecified() {
        return kind != 0 && kind != 2 && flag != 0;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DynamicRange && ((DynamicRange) o).kind == kind && ((DynamicRange) o).flag == flag;
    }

    @Override
    public int hashCode() {
        return kind * 31 + flag;
    }

    @Override
    public String toString() {
        return "DynamicRange@" + kind + "/" + flag;
    }
}
