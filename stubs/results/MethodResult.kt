// Stands in for the Flutter method-call result; it records the error reply.
package results

open class MethodResult {
    @JvmField var error: List<Any?>? = null

    open fun error(code: String, message: String?, details: Any?) {
        error = listOf(code, message, details)
    }
}
