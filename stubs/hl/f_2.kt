// Stands in for the window-spy library's lazies on WindowManagerGlobal.
package hl

import app.ui.spy.WindowSpyProvider

object f_2 {
    @JvmField val a: Lazy<Any?> = lazy(WindowSpyProvider.managerClassSpy)
    @JvmField val b: Lazy<Any?> = lazy(WindowSpyProvider.managerSpy)
    @JvmField val c: Lazy<Any?> = lazy(WindowSpyProvider.viewsFieldSpy)
}
