package app.imageloading

import android.graphics.drawable.Drawable

/**
 * Target for requests of [ImagePainter]: passes the start placeholder on to it and answers [e] from
 * its flow [ImagePainter.drawSize].
 */
class ImageTargetListener(
    val owner: ImagePainter,
) : kb.c_2, jb.j_2 {
    /**
     * A null placeholder is passed on as null; otherwise it is converted with owner.toPainter first.
     */
    override fun onStart(placeholder: Drawable?) {
        owner.updateState(
            LoadingState(placeholder?.run { owner.toPainter(this) }),
        )
    }

    /**
     * Answered from owner.drawSize, not from anything this target recorded.
     */
    override fun e(continuation: xa.n_2): Any? {
        return kotlin.jvm.internal.k_2.E(s5.b0_2(owner.drawSize, 3), continuation)
    }

    override fun onError(error: Drawable?) {
    }

    override fun onSuccess(result: Drawable) {
    }
}
