package app.util2

/** A callback interface that geolocator.SharedCallbackHolder implements (type only). */
interface k3_2
