// Stands in for the barcode scanner plugin's result that records its answer.
package scannerplugin

class PluginResult {
    var value: Any? = null
    var failure: Exception? = null

    fun success(result: Any?) {
        value = result
    }

    fun error(exception: Exception?) {
        failure = exception
    }
}
