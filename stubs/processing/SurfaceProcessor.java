// Stand-in for CameraX's surface processor and its OpenGL renderer (no GL here): the renderer can be
// initialized once.
package processing;

import imaging.ColorRange;

public class SurfaceProcessor {
    public final Renderer renderer = new Renderer();

    public static class Renderer {
        public ColorRange range;

        public void initialize(ColorRange range, RenderConfig config) {
            if (this.range != null) {
                throw new IllegalStateException("OpenGlRenderer is already initialized");
            }
            this.range = range;
        }
    }
}
