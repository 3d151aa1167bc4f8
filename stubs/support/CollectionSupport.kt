// Stands in for Kotlin's collection helpers.
package support

object CollectionSupport {
    @JvmStatic fun lastOrNull(list: List<*>): Any? = list.lastOrNull()
}
