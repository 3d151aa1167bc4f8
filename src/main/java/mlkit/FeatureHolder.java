package mlkit;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.OptionalModuleApi;

public final class FeatureHolder implements OptionalModuleApi {
    public final int mode;
    public final Feature[] features;

    /**
     * Keeps the given array as is; later changes to it show in getOptionalFeatures().
     */
    public FeatureHolder(Feature[] features, int mode) {
        this.mode = mode;
        this.features = features;
    }

    /**
     * The mode never changes the result.
     */
    @Override
    public final Feature[] getOptionalFeatures() {
        // Both modes return the stored features.
        switch (mode) {
            case 0:
                {
                    return features;
                }
            default:
                {
                    return features;
                }
        }
    }
}
