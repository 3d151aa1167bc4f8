package app.activity

import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

/** Handles the activity's back presses, from the legacy path and from the platform's invoker alike. */
class BackDispatcher(private val fallback: Runnable?) {
    fun onBackPressed() {
        fallback?.run()
    }

    fun attach(invoker: OnBackInvokedDispatcher) {
        invoker.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, OnBackInvokedCallback { onBackPressed() })
    }
}
