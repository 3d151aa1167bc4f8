// Stands in for WindowManager's extension adapter (the Consumer proxy's handler, the listener subscription) and the device extension.
package adapter

import consumers.LayoutConsumer
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

/** Hands each value that the extension passes to its Consumer's accept on to [consumer]. */
class ConsumerHandler(private val clazz: kotlin.jvm.internal.e_2, private val consumer: LayoutConsumer) : InvocationHandler {
    /**
     * Every other call, toString included, returns a fixed string here; WindowManager's handler
     * answers toString from its consumer and throws on the rest.
     */
    override fun invoke(proxy: Any, method: Method, args: Array<out Any?>?): Any? = when (method.name) {
        "accept" -> consumer.accept(clazz.jClass.cast(args!![0]))
        "equals" -> proxy === args!![0]
        "hashCode" -> System.identityHashCode(proxy)
        else -> "ConsumerHandler"
    }
}

/** The remove method, the extension object and the proxy registered with it. */
class Subscription(@JvmField val method: Method, @JvmField val target: Any, @JvmField val consumer: Any)

/** Stands in for the device's window layout extension (none here): it keeps each listener and reports layout info to them all. */
class LayoutExtension {
    @JvmField val listeners = LinkedHashMap<java.util.function.Consumer<Any?>, android.app.Activity>()

    fun addWindowLayoutInfoListener(activity: android.app.Activity, consumer: java.util.function.Consumer<Any?>) {
        listeners[consumer] = activity
    }

    fun removeWindowLayoutInfoListener(consumer: java.util.function.Consumer<Any?>) {
        listeners.remove(consumer)
    }

    fun report(info: Any?) = listeners.keys.forEach { it.accept(info) }
}
