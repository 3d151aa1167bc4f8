// Stands in for merged collector lambdas; kind 1 hands each state to the image painter.
package a9

import app.imageloading.ImagePainter
import app.imageloading.ImagePainterState
import kotlinx.coroutines.flow.FlowCollector

class l1_2(val target: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (target as ImagePainter).updateState(value as ImagePainterState)
    }
}
