// Stand-in for Compose's Alignment constants.
package alignments

import ui.ContentAlignment

object Alignments {
    @JvmField val topStart = ContentAlignment()
}
