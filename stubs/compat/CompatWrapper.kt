// Stands in for androidx.core's content-info and clip-payload compat wrappers: the platform object behind them.
package compat

import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import inputcontent.ContentInfoImpl
import viewcompat.ContentBuilder

class CompatWrapper(val impl: Any) {
    constructor(clip: ClipData, source: Int) : this(ContentBuilder(clip, source))
}

/** A location request waiting for its answer on a plugin result. */
class PendingRequest(val result: Any?) {
    fun error(code: errors.ErrorCodes) {
        (result as channel.ResultSink).error(code.name, code.description, null)
    }
}
