// Stand-in for a Kotlin function type of 1 arguments.
package functions

import core.Invocable

fun interface Callback1 : Invocable {
    fun invoke(p1: Any?): Any?
}
