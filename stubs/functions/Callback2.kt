// Stand-in for a Kotlin function type of 2 arguments.
package functions

import core.Invocable

fun interface Callback2 : Invocable {
    fun invoke(p1: Any?, p2: Any?): Any?
}
