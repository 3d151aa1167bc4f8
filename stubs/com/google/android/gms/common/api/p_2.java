// Stands in for the services library's optional module API under its R8 name.
package com.google.android.gms.common.api;

import features.FeatureInfo;

public interface p_2 {
  FeatureInfo[] g();
}
