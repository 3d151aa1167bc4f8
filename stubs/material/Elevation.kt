// Stand-in for Material's CardElevation (type only).
package material

open class Elevation
