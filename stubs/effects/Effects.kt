// Stand-in for Compose's effects: a disposable effect runs when its keys change and its disposer runs when they
// change again or its group is forgotten; a launched effect runs its block at once when its keys change.
package effects

import functions.Action
import functions.Callback1
import functions.Callback2
import runtime.ComposeContextImpl

object Effects {
    private class Disposer(val action: Action?) : ComposeContextImpl.Forgettable {
        override fun forget() {
            action?.invoke()
        }
    }

    fun disposableEffect(key: Any?, effect: Callback1, composer: Any?) = disposableEffectKeys(arrayOf(key), effect, composer)

    fun disposableEffectKeys(keys: Array<Any?>, effect: Callback1, composer: Any?) {
        val c = composer as ComposeContextImpl
        val changed = keys.fold(false) { any, key -> c.changed(key) or any }
        val old = c.rememberedValue()
        if (changed || old === runtime.RememberSentinel.EMPTY) {
            (old as? Disposer)?.forget()
            // The effect runs during composition; Compose runs it only once the composition is
            // applied.
            c.updateRememberedValue(Disposer(effect.invoke(this) as? Action))
        }
    }

    fun launchedEffect(key: Any?, block: Callback2, composer: Any?) = launchedEffectTwoKeys(key, null, block, composer)

    fun launchedEffectTwoKeys(key1: Any?, key2: Any?, block: Callback2, composer: Any?) {
        val c = composer as ComposeContextImpl
        // Compose instead launches a coroutine after the composition applies, and cancels it
        // later.
        if (c.changed(key1) or c.changed(key2)) block.invoke(this, null)
    }
}
