// Stands in for CameraX's dynamic-range support of a camera.
package dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles
import media.util.TaggedHolder

/** The camera's profiles; null when it reports none (SDR only). */
class ProfilesWrapper(@JvmField val profiles: DynamicRangeProfiles?)

object DynamicRangeDefaults {
    @JvmField
    val DEFAULT = TaggedHolder(ProfilesWrapper(null), 4)
}
