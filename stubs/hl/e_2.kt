// Stands in for the window-spy library's lazy on the window-callback wrapper class.
package hl

import app.ui.spy.WindowSpyProvider

object e_2 {
    @JvmField val d: Lazy<Any?> = lazy(WindowSpyProvider.callbackWrapperClassSpy)
}
