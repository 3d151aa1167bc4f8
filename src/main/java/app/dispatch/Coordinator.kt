/*
 * Holds one layout node's placement step and its graphics layer: placeChildren runs whatever
 * placement was set, and updateLayer rebuilds the outline.
 */
package app.dispatch

import graphics.LayerScope

/** A layout coordinator: places the children and keeps the graphics layer built from its layer block. */
class Coordinator(val outerCoordinator: Coordinator?) {
    var placement: () -> Unit = {}
    var layerBlock: ((LayerScope) -> Unit)? = null
    var layerOutline: r2.r0_2? = null
    var attached = true

    fun isAttached() = attached

    fun measureResult() = this

    fun placeChildren() = placement()

    /** Runs the layer block into the shared scope and keeps the outline it gives. */
    fun updateLayer() {
        // With no layer block there is nothing to rebuild, and the last outline stays.
        val block = layerBlock ?: return
        DispatchLambda(block, 3).invoke()
        // Read straight after the block runs, because every coordinator shares this scope and the
        // next update overwrites it.
        layerOutline = sharedLayerScope.outline
    }

    companion object {
        @JvmField val sharedLayerScope = LayerScope()
    }
}
