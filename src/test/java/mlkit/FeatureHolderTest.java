package mlkit;

import static org.junit.Assert.assertSame;

import features.FeatureInfo;
import org.junit.Test;

public class FeatureHolderTest {
    @Test
    public void givesTheStoredFeatures() {
        FeatureInfo[] features = {new FeatureInfo()};
        assertSame(features, new FeatureHolder(features, 1).g());
    }
}
