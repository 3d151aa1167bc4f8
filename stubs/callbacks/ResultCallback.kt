// Stands in for a future callback (success or failure of a result).
package callbacks

interface ResultCallback {
    fun onSuccess(output: Any?)
    fun onFailure(t: Throwable)
}
