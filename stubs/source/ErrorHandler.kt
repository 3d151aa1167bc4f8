// Stands in for the media source's error listener; it records the errors it hears of.
package source

class ErrorHandler {
    val errors = ArrayList<Exception>()

    fun onError(error: Exception) {
        errors.add(error)
    }
}
