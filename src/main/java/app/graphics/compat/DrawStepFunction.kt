package app.graphics.compat

import y1.q3_2

/**
 * One-argument step with two bodies keyed by [kind]: 1 moves the held [h1.f0_2] to [packedValue] (an offset) added to the
 * argument's current value and triggers its callback; 2 draws [packedValue] (a colour) with the held value clamped to 0..1.
 */
class DrawStepFunction private constructor(val kind: Int, val holder: Any?, val packedValue: Long) : Function1<Any?, Any?> {

    /**
     * Only these constructors set kind, so kind is always 1 or 2.
     */
    constructor(holder: h1.f0_2, offset: Long) : this(1, holder, offset)

    constructor(holder: q3_2<*>, color: Long) : this(2, holder, color)

    override fun invoke(arg: Any?): Any? {
        when (kind) {
            1 -> {
                val animationScope = arg as w0.e_2
                val placement = holder as h1.f0_2
                // The target is the argument's current value plus the offset, not the offset alone.
                val offset = c4.h_2.d((animationScope.e() as c4.h_2).a, packedValue)
                placement.g(offset)
                placement.c.invoke()
            }
            else -> {
                val drawScope = arg as t2.g_2
                val progress = ((holder as q3_2<*>).value as Number).toFloat()
                // Progress outside 0..1 is clamped, so 1.2 draws as 1.0 and -0.3 as 0.
                val alpha = g0.i_2.q(progress, 0.0f, 1.0f)
                t2.f_2.j(drawScope, packedValue, 0L, 0L, alpha, 118)
            }
        }
        return Unit
    }
}
