package mlkit;

import features.FeatureInfo;

/** The optional-module features that ML Kit may request; none are bundled. */
public final class ModuleFeatures {
  public static final FeatureInfo[] FEATURES = new FeatureInfo[0];
}
