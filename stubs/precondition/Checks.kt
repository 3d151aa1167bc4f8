// Stands in for CameraX's precondition checks.
package precondition

object Checks {
    @JvmStatic
    fun checkState(message: String, expression: Boolean) {
        if (!expression) throw IllegalStateException(message)
    }
}
