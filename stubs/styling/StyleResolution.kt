// Stands in for the text library's style resolution.
package styling

import metrics.LayoutDirectionKind
import styles.TextStyling

object StyleResolution {
    /** Fills the attributes that the style leaves unset. */
    @JvmStatic
    fun withDefaults(style: TextStyling, direction: LayoutDirectionKind): TextStyling =
        style.copy(layoutDirection = style.layoutDirection ?: direction)
}
