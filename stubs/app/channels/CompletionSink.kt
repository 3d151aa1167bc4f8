// Stands in for a channel that receives a completion value.
package app.channels

fun interface CompletionSink {
    fun accept(value: Any?)
}
