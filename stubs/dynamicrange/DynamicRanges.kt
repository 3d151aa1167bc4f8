// Stands in for CameraX's dynamic-range support of a camera.
package dynamicrange

import android.hardware.camera2.params.DynamicRangeProfiles
import camera.DynamicRange
import media.util.TaggedHolder
import ranges.RangeConstraints

/** The camera's profiles; null when it reports none (SDR only). */
class ProfilesWrapper(@JvmField val profiles: DynamicRangeProfiles?) : RangeConstraints {
    /** The ranges a range can be captured with; an unsupported range throws. */
    override fun constraintsFor(range: DynamicRange): Set<DynamicRange> {
        val sdr = DynamicRange(1, 8)
        if (profiles == null) {
            require(range == sdr) { "DynamicRange is not supported: $range" }
            return setOf(sdr)
        }
        val profile = PROFILES.entries.firstOrNull { it.value == range }?.key
            ?: throw IllegalArgumentException("DynamicRange is not supported: $range")
        return profiles.getProfileCaptureRequestConstraints(profile).mapNotNull { PROFILES[it] }.toSet()
    }

    companion object {
        private val PROFILES = mapOf(
            1L to DynamicRange(1, 8), 2L to DynamicRange(3, 10), 4L to DynamicRange(4, 10),
            8L to DynamicRange(5, 10), 16L to DynamicRange(6, 10), 256L to DynamicRange(6, 8)
        )
    }
}

object DynamicRangeDefaults {
    @JvmField
    val DEFAULT = TaggedHolder(ProfilesWrapper(null), 4)
}
