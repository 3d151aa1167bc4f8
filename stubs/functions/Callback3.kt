// Stand-in for a Kotlin function type of 3 arguments: the app's own app.functional.Function3 under this name.
package functions

import app.functional.Function3
import core.Invocable

fun interface Callback3 : Invocable, Function3
