// Stands in for CameraX's resolution selector: aspect-ratio strategy, resolution strategy, filter and mode.
package o0;

public class a_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int d;

    public a_2(Object aspectRatioStrategy, Object resolutionStrategy, Object resolutionFilter, int allowedResolutionMode) {
        a = aspectRatioStrategy;
        b = resolutionStrategy;
        c = resolutionFilter;
        d = allowedResolutionMode;
    }
}
