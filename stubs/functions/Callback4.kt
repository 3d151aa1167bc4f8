// Stand-in for a Kotlin function type of 4 arguments.
package functions

import core.Invocable

fun interface Callback4 : Invocable {
    fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any?
}
