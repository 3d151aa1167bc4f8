/*
 * Each getter casts the entry to FontEntry and returns its field, so any other argument throws
 * ClassCastException.
 */
package media.util

import fontprovider.FontEntry
import typeface.FontScorer

/** Style extractor of a provider font: its weight and italic bit. */
class FontMatcher(val owner: Any?, val kind: Int) : FontScorer {
    override fun getWeight(entry: Any?): Int = (entry as FontEntry).weight

    override fun isItalic(entry: Any?): Boolean = (entry as FontEntry).italic
}
