// Stands in for a plugin error that is reported back to Dart.
package errors

open class ErrorInfo(message: String?) : Exception(message) {
    fun message(): String? = message
}
