// Stand-in for a Kotlin function type of 3 arguments.
package functions

import core.Invocable

fun interface Callback3 : Invocable {
    fun invoke(p1: Any?, p2: Any?, p3: Any?): Any?
}
