// Stands in for the camera's capture sessions and their repository (no camera here).
package capture

import androidx.camera.core.impl.Config
import media.util.TaggedHolder

/** A capture session; it records the state callbacks it was given. */
open class CaptureSession {
    @JvmField var configureFailed = false
    @JvmField var closed = false

    fun notifyConfigureFailed(session: CaptureSession) {
        session.configureFailed = true
    }

    fun notifyClosed(session: CaptureSession) {
        session.closed = true
    }
}

/** Copies each option of [source] into the options of [holder]. */
class ConfigListener(@JvmField val kind: Int, @JvmField val holder: TaggedHolder, @JvmField val source: Config) {
    fun onOption(option: Any?): Boolean {
        holder.getConfig().insertOption(option, source.retrieveOption(option, null))
        return true
    }
}

class OnConfigured(@JvmField val owner: SessionRepository)

/** The sessions configured so far. */
class SessionRepository {
    @JvmField val configured = LinkedHashSet<CaptureSession>()

    companion object {
        @JvmStatic
        fun onConfigured(repository: SessionRepository, session: CaptureSession) {
            repository.configured.add(session)
        }
    }
}
