// Stands in for the ID3 decoder's frame predicate: which frame ids to decode.
package framing

fun interface FrameFilter {
    fun accept(id: String): Boolean
}
