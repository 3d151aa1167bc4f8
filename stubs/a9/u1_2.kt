// Stands in for the coroutines library's mapLatest block: the transform it applies.
package a9

import kotlin.coroutines.Continuation

class u1_2<T, R>(val arity: Int, val transform: suspend (T) -> R, val completion: Continuation<*>?)
