/*
 * Sizes and draws a painter inside a layout node, applying alignment, content scale, alpha and a
 * color filter. Measuring goes through constrainSize, which fits the painter's intrinsic size into
 * the incoming constraints after scaling it with calculateScaledSize. The four one-letter
 * overrides that take a width or a height run the same scaling. Drawing scales the painter to the
 * draw area and moves the canvas by the alignment offset only while the painter paints, then draws
 * the child content.
 */
package app.imageloading

import dh.z1_2
import g3.f1_2
import g3.l0_2
import g3.n0_2
import g3.o0_2
import g3.p_2
import g3.q_2
import app.dispatch.LayoutNodeDrawScope

/**
 * All five properties are vars and are read again on every measure and draw, with nothing cached
 * between passes.
 */
class PainterNode(
    var painter: w2.b_2,
    var alignment: k2.c_2,
    var contentScale: g3.k_2,
    var alpha: Float,
    var colorFilter: r2.y_2?
) : k2.m_2(), i3.o_2, i3.y_2 {

    override fun B() {
    }
    override fun d(scope: o0_2, measurable: l0_2, constraints: Long): n0_2 {
        // The child is measured under the constraints narrowed by constrainSize, and the layout
        // takes the child's measured dimensions.
        val container = measurable.D(constrainSize(constraints))

        return scope.Q(container.a, container.b, emptyMap(), PlaceAtOrigin(container, 1))
    }

    override fun g(scope: g3.q_2, measurable: p_2, width: Int): Int {
        if (painter.h() != 9205357640488583168L) {
            // Fixes the width, scales the painter to it, and returns the larger of the scaled
            // and constrained heights.
            val constrainedSize = measurable.b(c4.a_2.h(constrainSize(mk.d_2.f(width, 0, 13))))
            // The given width and the measured height make the destination size. For example, a
            // width of 100 with a measured height of 40, for a painter that scales to 100x50,
            // returns maxOf(50, 40) = 50.
            val intrinsic = lp.f0_2.e(width.toFloat(), constrainedSize.toFloat())
            val scaledSize = calculateScaledSize(intrinsic)
            return maxOf(e0.d_2.h1(q2.f_2.b(scaledSize)), constrainedSize)
        } else {
            // With no intrinsic painter size, the query goes to the measurable unchanged.
            return measurable.b(width)
        }
    }

    override fun b(scope: g3.q_2, measurable: p_2, height: Int): Int {
        if (painter.h() != 9205357640488583168L) {
            // Fixes the height, scales the painter to it, and returns the larger of the
            // scaled and constrained widths.
            val constrainedSize = measurable.z(c4.a_2.g(constrainSize(mk.d_2.f(0, height, 7))))
            val intrinsic = lp.f0_2.e(constrainedSize.toFloat(), height.toFloat())
            val scaledSize = calculateScaledSize(intrinsic)
            return maxOf(e0.d_2.h1(q2.f_2.d(scaledSize)), constrainedSize)
        } else {
            return measurable.z(height)
        }
    }

    /**
     * Does the same computation as b, but queries measurable.B instead of measurable.z.
     */
    override fun a(scope: g3.q_2, measurable: p_2, height: Int): Int {
        if (painter.h() != 9205357640488583168L) {
            val constrainedSize = measurable.B(c4.a_2.g(constrainSize(mk.d_2.f(0, height, 7))))
            val intrinsic = lp.f0_2.e(constrainedSize.toFloat(), height.toFloat())
            val scaledSize = calculateScaledSize(intrinsic)
            return maxOf(e0.d_2.h1(q2.f_2.d(scaledSize)), constrainedSize)
        } else {
            return measurable.B(height)
        }
    }

    /**
     * Does the same computation as g, but queries measurable.Y instead of measurable.b.
     */
    override fun c(scope: q_2, measurable: p_2, width: Int): Int {
        if (painter.h() != 9205357640488583168L) {
            val constrainedSize = measurable.Y(c4.a_2.h(constrainSize(mk.d_2.f(width, 0, 13))))
            val intrinsic = lp.f0_2.e(width.toFloat(), constrainedSize.toFloat())
            val scaledSize = calculateScaledSize(intrinsic)
            return maxOf(e0.d_2.h1(q2.f_2.b(scaledSize)), constrainedSize)
        } else {
            return measurable.Y(width)
        }
    }

    /**
     * Translates by the alignment offset only while painting, then translates back so scope.drawContent()
     * draws unshifted.
     */
    override fun f(drawScope: t2.e_2) {
        // Any other DrawScope implementation throws ClassCastException here.
        val scope = drawScope as LayoutNodeDrawScope
        val scaledSize = calculateScaledSize(scope.size)
        val drawSize = scope.size
        // The scaled size and the draw size are each rounded to whole pixels before the alignment
        // offset is computed from them.
        val alignmentOffset = alignment.a(
            z1_2.H(e0.d_2.h1(q2.f_2.d(scaledSize)), e0.d_2.h1(q2.f_2.b(scaledSize))),
            z1_2.H(e0.d_2.h1(q2.f_2.d(drawSize)), e0.d_2.h1(q2.f_2.b(drawSize))),
            scope.getLayoutDirection()
        )
        // The packed offset keeps x in its upper 32 bits, which this shift reads.
        val dx = (alignmentOffset shr 32).toInt()
        val dy = c4.h_2.c(alignmentOffset)
        scope.canvasDrawScope.drawContext.transform.translate(dx.toFloat(), dy.toFloat())
        painter.g(scope, scaledSize, alpha, colorFilter)
        scope.canvasDrawScope.drawContext.transform.translate(-dx.toFloat(), -dy.toFloat())
        scope.drawContent()
    }

    /**
     * Returns the painter's size after contentScale maps it onto dstSize. An infinite or NaN
     * intrinsic dimension is first replaced by the matching dimension of dstSize, so an intrinsic
     * size of (NaN, 50) on a 200x100 destination is scaled as 200x50.
     */
    fun calculateScaledSize(dstSize: Long): Long {
        if (q2.f_2.e(dstSize)) {
            // This returns early without reading the painter.
            return 0L
        }
        val intrinsicSize = painter.h()
        // 9205357640488583168L is the packed unspecified size (NaN, NaN)
        if (intrinsicSize == 9205357640488583168L) {
            return dstSize
        }
        val intrinsicWidth = q2.f_2.d(intrinsicSize)
        val width =
            if (intrinsicWidth.isInfinite() || intrinsicWidth.isNaN()) q2.f_2.d(dstSize) else intrinsicWidth
        val intrinsicHeight = q2.f_2.b(intrinsicSize)
        val height =
            if (intrinsicHeight.isInfinite() || intrinsicHeight.isNaN()) q2.f_2.b(dstSize) else intrinsicHeight
        val srcSize =
            lp.f0_2.e(width, height)
        val scaleFactor = contentScale.a(srcSize, dstSize)
        if (scaleFactor == f1_2.a) {
            kotlin.jvm.internal.k_2.i0("ScaleFactor is unspecified")
        }
        // An infinite or NaN scale on either axis returns dstSize unscaled.
        val scaleX = Float.fromBits((scaleFactor shr 32).toInt())
        if (scaleX.isInfinite() || scaleX.isNaN()) {
            return dstSize
        }
        val scaleY = f1_2.a(scaleFactor)
        if (scaleY.isInfinite() || scaleY.isNaN()) {
            return dstSize
        }
        // Applies the scale factor to the source size built above.
        return androidx.compose.ui.layout.a_2.k(srcSize, scaleFactor)
    }

    /**
     * Constraints with both axes fixed are returned as they are. Otherwise the target width and
     * height are computed and passed with the original constraints to c4.a_2.a.
     */
    fun constrainSize(constraints: Long): Long {
        val hasFixedWidth = c4.a_2.f(constraints)
        val hasFixedHeight = c4.a_2.e(constraints)
        if (hasFixedWidth && hasFixedHeight) {
            return constraints
        }
        val hasBoundedDimensions = c4.a_2.d(constraints) && c4.a_2.c(constraints)
        val intrinsicSize = painter.h()
        val targetWidth: Int
        val targetHeight: Int
        // With no intrinsic size, unbounded constraints come back unchanged, and bounded ones use
        // their h and g values as targets.
        if (intrinsicSize == 9205357640488583168L) {
            if (!hasBoundedDimensions) {
                return constraints
            }
            targetWidth = c4.a_2.h(constraints)
            targetHeight = c4.a_2.g(constraints)
        } else {
            // When both axes are bounded and one is fixed, the constraint values h and g form the
            // destination size. Otherwise each intrinsic dimension is clamped with g0.i_2.q
            // between j and h (or between i and g), and an infinite or NaN dimension takes j (or
            // i).
            val size = if (hasBoundedDimensions && (hasFixedWidth || hasFixedHeight)) {
                lp.f0_2.e(c4.a_2.h(constraints).toFloat(), c4.a_2.g(constraints).toFloat())
            } else {
                val width = q2.f_2.d(intrinsicSize)
                val height = q2.f_2.b(intrinsicSize)
                val scaledWidth =
                    if (width.isInfinite() || width.isNaN()) c4.a_2.j(constraints)
                        .toFloat() else g0.i_2.q(
                        width,
                        c4.a_2.j(constraints).toFloat(),
                        c4.a_2.h(constraints).toFloat()
                    )
                val scaledHeight =
                    if (height.isInfinite() || height.isNaN()) c4.a_2.i(constraints)
                        .toFloat() else g0.i_2.q(
                        height,
                        c4.a_2.i(constraints).toFloat(),
                        c4.a_2.g(constraints).toFloat()
                    )
                lp.f0_2.e(scaledWidth, scaledHeight)
            }
            // This is the same scaling the draw pass applies, so the measured size follows the
            // painted size.
            val scaledSize = calculateScaledSize(size)
            val scaledWidth = q2.f_2.d(scaledSize)
            val scaledHeight = q2.f_2.b(scaledSize)
            // The scaled size is rounded, then fitted to constraints by mk.d_2.z and mk.d_2.y.
            targetWidth = mk.d_2.z(e0.d_2.h1(scaledWidth), constraints)
            targetHeight = mk.d_2.y(e0.d_2.h1(scaledHeight), constraints)
        }
        return c4.a_2.a(
            constraints,
            targetWidth,
            0,
            targetHeight,
            0,
            10
        )
    }

    override fun q0(): Boolean {
        return false
    }
}
