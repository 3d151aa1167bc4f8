/*
 * dispose acts on target by kind; kind 0 needs a LauncherHolder and does nothing while its
 * launcher is null.
 */
package app.analysis

import popup.PopupView
import runtime.EffectResult

/** Undoes what an effect set up: kind 0 unregisters a result launcher, kind 10 removes a popup from its window. */
class DisposeAction(val target: Any?, val kind: Int) : EffectResult {
    override fun dispose() {
        when (kind) {
            0 -> (target as LauncherHolder).launcher?.unregister()
            else -> {
                // Every kind except 0 is treated as a popup, so target must be a PopupView.
                val popup = target as PopupView
                popup.windowManager.removeViewImmediate(popup)
            }
        }
    }
}
