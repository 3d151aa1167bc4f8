/*
 * Keeps back callbacks in the order they were added and offers each press to them newest first,
 * falling back to the given Runnable when none takes it.
 */
package app.activity

import android.window.OnBackInvokedCallback
import app.analysis.BackHandlerCallback
import android.window.OnBackInvokedDispatcher

/** Handles the activity's back presses, from the legacy path and from the platform's invoker alike. */
class BackDispatcher(private val fallback: Runnable?) {
    val callbacks = ArrayList<BackHandlerCallback>()

    /** The last added active callback takes the press; with none active the fallback does. */
    fun onBackPressed() {
        // none stops at the first true, so older callbacks are not asked once a newer one takes
        // the press; with a null fallback, an untaken press is dropped.
        if (callbacks.asReversed().none { it.handleBack() }) fallback?.run()
    }

    fun attach(invoker: OnBackInvokedDispatcher) {
        invoker.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, OnBackInvokedCallback { onBackPressed() })
    }
}
