// Stands in for Compose's graphics layer scope: each setter marks its field's bit in mutatedFields on change.
package graphics;

public class GraphicsLayerState extends DrawScope {
    public float density = 1f;
    public int mutatedFields;
    public float scaleX = 1f, scaleY = 1f, alpha = 1f, translationX, translationY, shadowElevation;
    public float rotationX, rotationY, rotationZ, cameraDistance = 8f;
    public long transformOrigin, ambientShadowColor, spotShadowColor;
    public Object shape, renderEffect;
    public boolean clip;
    public int compositingStrategy;

    private void mark(boolean changed, int bit) {
        if (changed) mutatedFields |= bit;
    }

    /**
     * Only these setters mark bits; translation, rotation, camera distance and compositing
     * strategy have none, so writes leave mutatedFields unchanged, unlike Compose's scope.
     */
    public void setScaleX(float v) { mark(scaleX != v, 1); scaleX = v; }
    public void setScaleY(float v) { mark(scaleY != v, 2); scaleY = v; }
    public void setAlpha(float v) { mark(alpha != v, 4); alpha = v; }
    public void setShadowElevation(float v) { mark(shadowElevation != v, 0x20); shadowElevation = v; }
    public void setAmbientShadowColor(long v) { mark(ambientShadowColor != v, 0x40); ambientShadowColor = v; }
    public void setSpotShadowColor(long v) { mark(spotShadowColor != v, 0x80); spotShadowColor = v; }
    public void setTransformOrigin(long v) { mark(transformOrigin != v, 0x1000); transformOrigin = v; }
    public void setShape(Object v) { mark(shape != v, 0x2000); shape = v; }
    public void setClip(boolean v) { mark(clip != v, 0x4000); clip = v; }
    public void setRenderEffect(Object v) { mark(renderEffect != v, 0x20000); renderEffect = v; }
}
