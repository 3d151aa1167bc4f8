package app.graphics.compat

import c1.o3_2

/**
 * One-argument step function whose body is chosen by [kind]: 1 advances an [o3_2] animation to the given
 * frame time and passes the value change to [callback], 2 consumes part of a [w0.m_2] amount bounded by
 * [scale], and any other kind draws [target] with [callback] after translating horizontally by [scale].
 */
class AnimationStepFunction(val scale: Float, val target: Any?, val callback: Any?, val kind: Int) : Function1<Any?, Any?> {
    constructor(animation: o3_2, durationScale: Float, onDelta: Function1<Float, Any?>) :
        this(durationScale, animation, onDelta, 1)

    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(arg: Any?): Any? {
        return when (kind) {
            1 -> {
                val time = (arg as Number).toLong()
                val animation = target as o3_2
                // The first frame records its own time as the start, so elapsed time begins at
                // zero.
                if (animation.b == Long.MIN_VALUE) {
                    animation.b = time
                }
                val value = animation.e
                val initialVector = w0.p_2(value)
                val endVector = o3_2.f
                // A zero scale uses the animation's own duration; otherwise elapsed time is divided by the scale.
                val playTime = if (scale == 0.0f) {
                    animation.a.f(w0.p_2(value), endVector, animation.c)
                } else {
                    e0.d_2.i1((time - animation.b) / scale)
                }
                val newValue = (animation.a.g(playTime, initialVector, endVector, animation.c) as w0.p_2).a
                animation.c = animation.a.b(playTime, initialVector, endVector, animation.c) as w0.p_2
                animation.b = time
                // The callback gets the old value minus the new one. For example, going from 10 to
                // 7 passes 3.
                val delta = animation.e - newValue
                animation.e = newValue
                (callback as Function1<Float, Any?>).invoke(delta)
                Unit
            }
            2 -> {
                val consumer = arg as w0.m_2
                var consumed = 0.0f
                // The amount is clamped toward zero by scale. With scale 5, an amount of 8
                // consumes 5; with scale -5, an amount of -8 consumes -5; a zero scale consumes
                // nothing.
                if (scale > 0.0f) {
                    val amount = (consumer.b() as Number).toFloat()
                    consumed = if (amount > scale) scale else amount
                } else if (scale < 0.0f) {
                    val amount = (consumer.b() as Number).toFloat()
                    consumed = if (amount < scale) scale else amount
                }
                val previous = target as kotlin.jvm.internal.v_2
                val delta = consumed - previous.a
                // consumer.a() runs when the callback took less than it was offered or when
                // clamping cut the amount.
                if (delta != (callback as c1.j1_2).a(delta) ||
                    consumed != (consumer.b() as Number).toFloat()
                ) {
                    consumer.a()
                }
                // Afterwards previous.a equals the consumed amount, so the next step only offers
                // the difference.
                previous.a += delta
                Unit
            }
            else -> {
                val drawScope = arg as i3.i0_2
                drawScope.a()
                val path = target as r2.k0_2
                val brush = callback as r2.y_2
                val drawContext = drawScope.a.b
                val previousSize = drawContext.e()
                // The transform is saved before the translation. The finally block restores it
                // even if drawing throws.
                drawContext.a().f()
                try {
                    val transform = drawContext.a
                    transform.d(scale, 0.0f)
                    val canvas = transform.a.a()
                    // Translating to the origin before canvas.p() and back afterwards leaves the
                    // net translation unchanged.
                    canvas.o(q2.c_2.d(0L), q2.c_2.e(0L))
                    canvas.p()
                    canvas.o(-q2.c_2.d(0L), -q2.c_2.e(0L))
                    t2.f_2.d(drawScope, path, brush)
                } finally {
                    InteropUtils.endTransaction(drawContext, previousSize)
                }
                Unit
            }
        }
    }
}
