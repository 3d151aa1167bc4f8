package app.imageloading

import g3.l0_2
import g3.n0_2
import g3.o0_2
import op.a2_2

class ImageSizeLayout : jb.j_2, g3.y_2 {
    /**
     * Holds the zero constraints until the first measure pass.
     */
    val sizeFlow: a2_2 = le.f_2.a(c4.a_2(ZeroConstraints.value))

    override fun d(
        scope: o0_2,
        measurable: l0_2,
        constraints: Long
    ): n0_2 {
        // Published before measuring, so size requests waiting in e see this pass's constraints.
        sizeFlow.k(c4.a_2(constraints))

        val placeable = measurable.D(constraints)
        val width = placeable.a
        val height = placeable.b

        return scope.Q(width, height, emptyMap(), PlaceAtOrigin(placeable, 0))
    }

    // Answered from the constraints recorded in [d]
    override fun e(continuation: xa.n_2): Any? {
        return kotlin.jvm.internal.k_2.E(s5.b0_2(sizeFlow, 4), continuation)
    }
}
