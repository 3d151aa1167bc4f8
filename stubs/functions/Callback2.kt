// Stand-in for a Kotlin function type of 2 arguments: the app's own app.functional.Function2 under this name.
package functions

import app.functional.Function2
import core.Invocable

fun interface Callback2 : Invocable, Function2
