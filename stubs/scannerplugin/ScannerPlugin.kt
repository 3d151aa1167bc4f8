// Stands in for the barcode scanner plugin's pending results and a plugin result that records its answer.
package scannerplugin

object ScannerPlugin {
    @JvmField val pendingResults = ArrayList<Any?>()
}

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
