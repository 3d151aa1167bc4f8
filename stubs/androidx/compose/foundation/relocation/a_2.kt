// Stands in for Compose's bringIntoView: hands the request to the node's target.
package androidx.compose.foundation.relocation

import androidx.compose.ui.geometry.Rect
import app.graphics.compat.BringIntoViewTarget

object a_2 {
    @JvmStatic
    suspend fun b(target: BringIntoViewTarget, rect: Rect?) {
        // Returns at once; Compose's bringIntoView suspends until its parents have scrolled.
        target.requests.add(rect)
    }
}
