// Stands in for session replay's recorder: its options and the recorders of each root view.
package app.replay

import android.os.Handler
import android.view.View
import app.replayroot.RecorderHandle

class ReplayRecorder(@JvmField val mainHandler: Handler, @JvmField val options: Options) {
    @JvmField val rootRecorders = LinkedHashMap<View, RecorderHandle>()

    class Options(@JvmField val dateProvider: Any?, @JvmField val replayConfig: Config, @JvmField val logger: Logger)

    class Config(@JvmField val frameInterval: Long)

    fun interface Logger {
        fun log(message: String)
    }
}
