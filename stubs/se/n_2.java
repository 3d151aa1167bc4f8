// Stands in for the Maps SDK's renderer.
package se;

public enum n_2 { LATEST, LEGACY }
