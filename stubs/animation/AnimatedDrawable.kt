// Stands in for the image loader's GIF drawable: its state, frame loader and decoder.
package animation

class AnimatedDrawable(decoder: Any?) {
    @JvmField val state = State(FrameLoader(decoder))

    class State(@JvmField val frameLoader: FrameLoader)
    class FrameLoader(@JvmField val decoder: Any?)
}
