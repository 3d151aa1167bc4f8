// Stands in for the media player's immutable list and its builder.
package collect

class ImmutableSequence(items: List<Any?>) : List<Any?> by items

class ListBuilder {
    private val items = ArrayList<Any?>()

    /**
     * Accepts null, unlike Guava's ImmutableList.Builder, which throws NullPointerException on a
     * null element.
     */
    fun add(item: Any?): ListBuilder = apply { items.add(item) }

    fun build(): ImmutableSequence = ImmutableSequence(ArrayList(items))
}
