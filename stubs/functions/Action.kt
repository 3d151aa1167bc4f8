// Stand-in for a Kotlin function type of no arguments: the app's own app.functional.Function0 under this name.
package functions

import app.functional.Function0
import core.Invocable

fun interface Action : Invocable, Function0
