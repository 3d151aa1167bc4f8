// Stand-in for a Kotlin function type of 1 arguments: the app's own app.functional.Function1 under this name.
package functions

import app.functional.Function1
import core.Invocable

fun interface Callback1 : Invocable, Function1
