// Stands in for a layout node lambda and a bounds consumer.
package app.layout

import app.geometry.Bounds

fun interface BoundsConsumer {
    fun update(bounds: Bounds)
}

class NodeLambda(@JvmField val host: Any?, @JvmField val kind: Int)
