// Stands in for the window-spy library's lazy on the DecorView class.
package hl

import app.ui.spy.WindowSpyProvider

object g_2 {
    @JvmField val a: Lazy<Any?> = lazy(WindowSpyProvider.decorSpy)
}
