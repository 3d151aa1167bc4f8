package mlkit;

import com.google.android.gms.common.api.p_2;

import features.FeatureInfo;

public final class FeatureHolder implements p_2 {
    public final int mode;
    public final FeatureInfo[] features;

    /**
     * Keeps the given array as is; later changes to it show in g().
     */
    public FeatureHolder(FeatureInfo[] features, int mode) {
        this.mode = mode;
        this.features = features;
    }

    /**
     * The mode never changes the result.
     */
    @Override
    public final FeatureInfo[] g() {
        int i = this.mode;
        FeatureInfo[] features = this.features;
        // Both modes return the stored features.
        switch (i) {
            case 0:
                {
                    FeatureInfo[] allFeatures = ModuleFeatures.FEATURES;
                    return features;
                }
            default:
                {
                    FeatureInfo[] allFeatures = ModuleFeatures.FEATURES;
                    return features;
                }
        }
    }
}
