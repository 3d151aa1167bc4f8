// Stands in for CameraX's builder interface that exposes its mutable options.
package configs

import androidx.camera.core.impl.MutableOptionsBundle

interface MutableConfigSource {
    fun getConfig(): MutableOptionsBundle
}
