// Stands in for a composition; it keeps the content last set.
package composition

class Composition {
    @JvmField var content: Any? = null

    fun setContent(content: Any?) {
        this.content = content
    }
}
