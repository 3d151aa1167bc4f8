// Stands in for CameraX's camera characteristics wrapper.
package characteristics

import android.hardware.camera2.CameraCharacteristics

open class CharacteristicsCompat(@JvmField val characteristics: CameraCharacteristics) {
    open fun <T> get(key: CameraCharacteristics.Key<T>): T? = characteristics.get(key)
}
