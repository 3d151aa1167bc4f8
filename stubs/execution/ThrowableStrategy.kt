// Stands in for the image loader's strategy for uncaught throwables.
package execution

interface ThrowableStrategy {
    fun handle(e: Throwable)
}
