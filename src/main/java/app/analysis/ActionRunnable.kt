/*
 * Runs one deferred action picked by kind: kind 0 sets the BackHandlerCallback's active state to
 * flag, kind 1 calls the stored function, and any other kind requests focus, the last two only
 * when flag is true.
 */
package app.analysis

import focus.FocusTarget

import kotlin.jvm.internal.Lambda

class ActionRunnable(
    val kind: Int,
    val target: Any?,
    val flag: Boolean
) : Lambda<Any?>(0), () -> Any? {

    constructor(callback: BackHandlerCallback, flag: Boolean) : this(0, callback, flag)

    override fun invoke(): Any? {
        return when (kind) {
            0 -> perform();
            1 -> perform();
            else -> perform()
        }
    }

    fun perform() {
        when (kind) {
            0 -> (target as BackHandlerCallback).setActive(flag)
            1 -> if (flag) (target as () -> Any?).invoke()
            else -> if (flag) (target as FocusTarget).requestFocus()
        }
    }
}
