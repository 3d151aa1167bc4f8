// Stands in for a text style; only the layout direction is modelled.
package styles

import metrics.LayoutDirectionKind

data class TextStyling(val layoutDirection: LayoutDirectionKind? = null)
