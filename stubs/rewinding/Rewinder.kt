// Stands in for the image loader's data rewinder.
package rewinding

interface Rewinder {
    fun resetAndGet(): Any
    fun flush()
}
