// Stand-in for Material's CardColors (type only).
package material

open class ColorSet
