// Stands in for the text layout's min-lines state, keyed by its inputs.
package textlayout

import fonts.FontLoader
import metrics.LayoutDirectionKind
import metrics.ScreenDensity
import styles.TextStyling

class LineMetricsCache(
    @JvmField val layoutDirection: LayoutDirectionKind,
    @JvmField val style: TextStyling,
    @JvmField val density: ScreenDensity,
    @JvmField val fontResolver: FontLoader,
) {
    companion object {
        @JvmField var last: LineMetricsCache? = null
    }
}
