// Stands in for a cancellable operation.
package cancellation

fun interface Cancellable {
    fun cancel(mayInterrupt: Boolean)
}
