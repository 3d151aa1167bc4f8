// Stand-in for a list helper: the distinct items, in order.
package lists

object ListUtils {
    fun distinctItems(items: List<*>): List<*> = items.distinct()
}
