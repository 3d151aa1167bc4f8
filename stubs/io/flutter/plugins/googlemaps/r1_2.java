// Stands in for the maps plugin's renderer type.
package io.flutter.plugins.googlemaps;

public enum r1_2 { LATEST, LEGACY }
