/*
 * Lists accuracy levels for location requests, ordered from lowest to bestForNavigation.
 */
package geolocator;

public enum LocationAccuracy {
  lowest,
  low,
  medium,
  high,
  best,
  bestForNavigation
}
