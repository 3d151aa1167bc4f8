// Stands in for the media player's source interface that rethrows load errors.
package failure

interface ErrorThrower {
    fun awaitCompletion()
}
