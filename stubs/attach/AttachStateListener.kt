// Stands in for Compose's view attach listener: disposes the composition when the view leaves its window.
package attach

import android.view.View

class AttachStateListener(private val dispose: () -> Unit) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {}

    override fun onViewDetachedFromWindow(v: View) = dispose()
}
