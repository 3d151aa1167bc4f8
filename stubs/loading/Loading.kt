// Stands in for the media player's loading source, which keeps its loader and a fatal error.
package loading

import java.io.File
import java.io.IOException

class LoadingSource {
    @JvmField val loader = LoadErrors()
    @JvmField var fatalError: IOException? = null

    /** The loader's current error, thrown by maybeThrowError. */
    class LoadErrors {
        @JvmField var error: IOException? = null

        fun maybeThrowError() {
            error?.let { throw it }
        }
    }
}

/** The image loader's cache key and options (types only). */
class CacheKey
class LoadOptions

interface FileEncoder {
    fun encode(data: Any, file: File, options: LoadOptions): Boolean
}

fun interface Completer {
    fun complete(value: Any?)
}

/** A load task and an event that names one (types for the task's matcher). */
class LoadTask
class LoadEvent(@JvmField val task: LoadTask)
