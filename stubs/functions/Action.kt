// Stand-in for a Kotlin function type of no arguments.
package functions

import core.Invocable

fun interface Action : Invocable {
    fun invoke(): Any?
}
