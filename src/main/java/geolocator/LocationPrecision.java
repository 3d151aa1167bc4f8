package geolocator;

/**
 * Declaration order fixes ordinal(): reduced is 0 and precise is 1.
 */
public enum LocationPrecision {
  /** Reduced location access */
  reduced,

  /** Precise location access */
  precise
}
