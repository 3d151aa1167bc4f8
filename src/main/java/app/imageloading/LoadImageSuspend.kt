package app.imageloading

/**
 * Loads [requestData] with the image loader of this [ImagePainter], using a copy of the request that
 * reports back to it, and turns the result into an [ImagePainterState].
 */
internal suspend fun ImagePainter.loadImageSuspend(
    requestData: ib.k_2
): ImagePainterState {
    val imageLoader = this.imageLoader.value as xa.h_2
    // Fields the caller set in requestData.L are kept; only undefined ones get defaults here.
    val newRequest = ib.k_2.b(requestData).apply {
        d = ImageTargetListener(this@loadImageSuspend)
        d()

        val defined = requestData.L
        if (defined.b == null) {
            K = ImageTargetListener(this@loadImageSuspend)
            d()
        }
        if (defined.c == null) {
            val resultScale = this@loadImageSuspend.contentScale
            // FIT for the two listed content scales, FILL for every other scale.
            L = if (resultScale == xq.a_2.t0 || resultScale == xq.a_2.w0) jb.h_2.FIT
            else jb.h_2.FILL
        }
        // Precision becomes INEXACT unless the caller asked for EXACT.
        if (defined.i != jb.e_2.EXACT) {
            j = jb.e_2.INEXACT
        }
    }.a()

    // Load the request and map the result to an [ImagePainterState]
    return when (val imageResult = (imageLoader as xa.q_2).c(newRequest)) {
        is ib.t_2 -> SuccessState(toPainter(imageResult.a), imageResult)
        is ib.f_2 -> ErrorState(imageResult.a?.let { toPainter(it) }, imageResult)
        else -> throw NoWhenBranchMatchedException()
    }
}
