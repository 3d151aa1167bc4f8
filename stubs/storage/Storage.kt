// Stands in for the image loader's disk cache and Play services' module selection.
package storage

import java.io.File
import loading.CacheKey
import resources.CacheWriter

interface FileCache {
    fun get(options: CacheKey): File?
    fun put(options: CacheKey, callback: CacheWriter)
}

class VersionSelection(@JvmField val kind: Int) {
    @JvmField var localVersion = 0
    @JvmField var remoteVersion = 0
    @JvmField var selection = 0
}
