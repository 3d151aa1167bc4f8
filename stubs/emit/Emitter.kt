// Stands in for the channel that schedules a global snapshot apply.
package emit

fun interface Emitter {
    fun emit(value: Any?)
}
