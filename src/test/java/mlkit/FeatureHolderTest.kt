package mlkit

import org.junit.Assert.assertSame
import org.junit.Test

class FeatureHolderTest {
    @Test
    fun givesTheStoredFeatures() {
        val features = arrayOf(features.FeatureInfo())
        assertSame(features, FeatureHolder(features, 1).g())
    }
}
