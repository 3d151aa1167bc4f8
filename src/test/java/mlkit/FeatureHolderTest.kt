/*
 * Checks that FeatureHolder's optionalFeatures hands back the very array it was built with.
 */
package mlkit

import com.google.android.gms.common.Feature
import org.junit.Assert.assertSame
import org.junit.Test

class FeatureHolderTest {
    @Test
    fun givesTheStoredFeatures() {
        val features = arrayOf(Feature("f", 1L))
        assertSame(features, FeatureHolder(features, 1).optionalFeatures)
    }
}
