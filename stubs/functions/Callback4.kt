// Stand-in for a Kotlin function type of 4 arguments: the app's own app.functional.Function4 under this name.
package functions

import app.functional.Function4
import core.Invocable

fun interface Callback4 : Invocable, Function4
