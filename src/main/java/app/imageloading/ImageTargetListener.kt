package app.imageloading

import android.graphics.drawable.Drawable

/**
 * Target for requests of [o_2]: passes the start placeholder on to it and answers [e] from
 * its flow [o_2.f].
 */
class ImageTargetListener(
    val owner: o_2,
) : kb.c_2, jb.j_2 {
    /**
     * A null placeholder is passed on as null; otherwise it is converted with owner.j first.
     */
    override fun onStart(placeholder: Drawable?) {
        owner.k(
            g_2(placeholder?.run { owner.j(this) }),
        )
    }

    /**
     * Answered from owner.f, not from anything this target recorded.
     */
    override fun e(ten: xa.n_2): Any? {
        val f = owner.f
        return kotlin.jvm.internal.k_2.E(s5.b0_2(f, 3), ten)
    }

    override fun onError(error: Drawable?) {
    }

    override fun onSuccess(result: Drawable) {
    }
}
