/*
 * Builds a drawing modifier that crossfades between the wrapped content and a placeholder whenever
 * visible flips. Several holders (size, layout direction, outline, highlight progress, paint) are
 * created the first time I() returns m_2.a, and the object I() returns is used after that. A
 * transition keyed on visible drives two float animations: placeholder alpha heads to 1 while
 * visible is true, and content alpha heads to the opposite value. The alpha states, the progress
 * and the holders go into a PlaceholderDrawLambda, which reads them on each draw and writes the
 * last outline, size and direction back.
 */
package app.ui.spy

import c4.k_2

import androidx.compose.ui.node.Ref

import flow.swap.n_2

import lp.f0_2

import r2.b1_2
import r2.h_2
import r2.r0_2

import w0.c2_2
import w0.h2_2
import w0.y0_2

import y1.k1_2
import y1.m_2
import y1.q3_2
import y1.r_2

class PlaceholderCrossfadeModifier(
    val placeholderFadeSpec: (Any?, y1.n_2, Int) -> Any?,
    val contentFadeSpec: (Any?, y1.n_2, Int) -> Any?,
    val highlight: PlaceholderHighlight?,
    val visible: Boolean,
    val color: Long,
    val shape: b1_2
) :
    (n_2, y1.n_2, Int) -> n_2 {
    override fun invoke(p1: n_2, p2: y1.n_2, p3: Int): n_2 {
        val composer = p2 as r_2
        composer.U(-1214629560)
        composer.U(804161266)
        // Each holder follows the same pattern: when I() returns m_2.a, a new object is built and
        // passed to d0; otherwise the returned object is cast and used, so the draw lambda writes
        // into that same Ref.
        var canvasSizeSlot = composer.I()
        val empty = m_2.a
        if (canvasSizeSlot === empty) {
            canvasSizeSlot = Ref<q2.f_2>()
            composer.d0(canvasSizeSlot)
        }
        val canvasSize = canvasSizeSlot as Ref<q2.f_2>
        composer.q(false)

        composer.U(804161321)
        var layoutDirectionSlot = composer.I()
        if (layoutDirectionSlot === empty) {
            layoutDirectionSlot = Ref<k_2>()
            composer.d0(layoutDirectionSlot)
        }
        val layoutDirection = layoutDirectionSlot as Ref<k_2>
        composer.q(false)

        composer.U(804161379)
        var outlineSlot = composer.I()
        if (outlineSlot === empty) {
            outlineSlot = Ref<r0_2>()
            composer.d0(outlineSlot)
        }
        val lastOutline = outlineSlot as Ref<r0_2>
        composer.q(false)

        composer.U(804161492)
        var progressSlot = composer.I()
        if (progressSlot === empty) {
            progressSlot = f0_2.d0(0.0f)
            composer.d0(progressSlot)
        }
        val highlightProgress = progressSlot as k1_2
        composer.q(false)

        composer.U(804161591)
        var stateSlot = composer.I()
        if (stateSlot === empty) {
            stateSlot = y0_2(visible)
            composer.d0(stateSlot)
        }
        val crossfadeState = stateSlot as y0_2<Boolean>
        composer.q(false)
        // The slot keeps its initial value. Updating the target on every composition is what
        // drives the transition when visible changes.
        crossfadeState.b(visible)

        val transition = c2_2.c(crossfadeState, "placeholder_crossfade", composer, 48)
        val floatConverter = h2_2.a

        // Placeholder alpha: 1 while the placeholder is shown, 0 otherwise
        val placeholderShownNow = transition.c() as Boolean
        composer.U(-2085173843)
        // Worked case: visible going from true to false moves placeholder alpha from 1 to 0 and
        // content alpha from 0 to 1, so the two targets are always complements.
        val placeholderAlphaFrom = if (placeholderShownNow) 1.0f else 0.0f
        composer.q(false)
        val placeholderShownNext = transition.g() as Boolean
        composer.U(-2085173843)
        val placeholderAlphaTo = if (placeholderShownNext) 1.0f else 0.0f
        composer.q(false)
        val placeholderSegment = transition.f()
        val placeholderAlpha = c2_2.b(
            transition,
            placeholderAlphaFrom,
            placeholderAlphaTo,
            placeholderFadeSpec.invoke(placeholderSegment, composer, 0) as w0.f0_2<Float>,
            floatConverter,
            composer,
            196608
        )

        // Content alpha: the inverse of the placeholder alpha
        val contentHiddenNow = transition.c() as Boolean
        composer.U(992792551)
        val contentAlphaFrom = if (contentHiddenNow) 0.0f else 1.0f
        composer.q(false)
        val contentHiddenNext = transition.g() as Boolean
        composer.U(992792551)
        // The negation gives the same mapping as the from value: hidden maps to 0 and shown maps
        // to 1.
        val contentAlphaTo = if (!contentHiddenNext) 1.0f else 0.0f
        composer.q(false)
        val contentSegment = transition.f()
        val contentAlpha = c2_2.b(
            transition,
            contentAlphaFrom,
            contentAlphaTo,
            contentFadeSpec.invoke(contentSegment, composer, 0) as w0.f0_2<Float>,
            floatConverter,
            composer,
            196608
        )

        // A non-null highlight must be an AnimatedPlaceholderHighlight, because the cast throws
        // ClassCastException for any other type.
        val animationSpec = if (highlight != null) {
            (highlight as AnimatedPlaceholderHighlight).animationSpec
        } else {
            null
        }
        composer.U(804162378)
        // Progress keeps updating after hiding only until the placeholder has faded. With visible
        // false, an alpha of 0.4 still passes, but 0.005 fails and highlightProgress keeps its
        // last value.
        if (animationSpec != null && (visible || readAlpha(placeholderAlpha) >= 0.01f)) {
            highlightProgress.value = (so.e_2.g(
                so.e_2.W(
                    null,
                    composer,
                    1
                ),
                0.0f,
                1.0f,
                animationSpec,
                null,
                composer,
                4536,
                8
            ).value as Number).toFloat()
        }
        composer.q(false)

        composer.U(804162715)
        var paintSlot = composer.I()
        if (paintSlot === empty) {
            paintSlot = androidx.compose.ui.graphics.a_2.g()
            composer.d0(paintSlot)
        }
        val overlayPaint = paintSlot as h_2
        composer.q(false)

        composer.U(804162740)
        // Using `or` instead of `||` runs all three calls on every pass, even after one returns
        // true. The alphas and progress are left out because the draw lambda reads their values at
        // draw time.
        val changed = composer.f(color) or composer.g(shape) or composer.g(highlight)
        var modifierSlot = composer.I()
        if (changed || modifierSlot === empty) {
            modifierSlot = androidx.compose.ui.draw.a_2.f(
                p1, PlaceholderDrawLambda(
                    overlayPaint,
                    lastOutline,
                    shape,
                    color,
                    highlight,
                    layoutDirection,
                    canvasSize,
                    contentAlpha,
                    placeholderAlpha,
                    highlightProgress
                )
            )
            composer.d0(modifierSlot)
        }
        val modifier = modifierSlot as n_2
        composer.q(false)
        // These two q(false) calls pair with the U for the modifier slot and the U at the top of
        // invoke, which leaves all thirteen U calls matched.
        composer.q(false)
        return modifier
    }

    companion object {

        /**
         * PlaceholderDrawLambda also uses this accessor, so both classes read placeholder alpha
         * the same way.
         */
        @JvmStatic
        fun readAlpha(state: q3_2<Float>): Float = state.value
    }
}
