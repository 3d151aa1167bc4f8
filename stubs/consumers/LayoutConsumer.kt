// Stands in for WindowManager's callback that receives window layout info.
package consumers

fun interface LayoutConsumer {
    fun accept(value: Any?)
}
