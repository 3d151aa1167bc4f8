// Stands in for merged collector lambdas; kind 1 hands each state to the image painter.
package a9

import app.imageloading.i_2
import app.imageloading.o_2
import kotlinx.coroutines.flow.FlowCollector

class l1_2(val target: Any?, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (target as o_2).k(value as i_2)
    }
}
