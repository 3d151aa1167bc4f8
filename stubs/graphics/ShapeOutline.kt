// Stand-in for Compose's Shape (type only).
package graphics

open class ShapeOutline
