// Stands in for the vector graphics path nodes that an icon builder appends.
package pathnodes

object Close
data class MoveTo(val x: Float, val y: Float)
data class LineTo(val x: Float, val y: Float)
data class RelativeLineTo(val dx: Float, val dy: Float)
data class HorizontalTo(val x: Float)
data class VerticalTo(val y: Float)
data class RelativeHorizontalTo(val dx: Float)
data class HorizontalLine(val x: Float)
data class QuadTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float)
data class CubicTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float)
data class CurveTo(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float)
data class Cubic(val x1: Float, val y1: Float, val x2: Float, val y2: Float, val x3: Float, val y3: Float)
