// Stands in for a dispatcher that posts to an Android Handler.
package app.handlers

import android.os.Handler

class HandlerDispatcher(@JvmField val handler: Handler)
