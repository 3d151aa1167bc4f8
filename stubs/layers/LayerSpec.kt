// Stands in for a graphics layer's outline and draw block.
package layers

import android.graphics.Path
import render.RenderScope

class LayerSpec(
    @JvmField val outlinePath: Path?,
    @JvmField val clip: Boolean,
    @JvmField val usePathForClip: Boolean,
    @JvmField val drawBlock: (RenderScope) -> Unit,
)
