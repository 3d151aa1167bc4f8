package app.imageloading

import a9.l1_2
import a9.u1_2
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

/**
 * Turns each request observed from this [ImagePainter] into an [ImagePainterState] with [loadImageSuspend] and
 * collects the results.
 */
internal suspend fun ImagePainter.collectImagesSuspend() {
    val requests = lp.f0_2.o0(RequestReader(this, 0))
    val loadImage: suspend (ib.k_2) -> ImagePainterState = { request ->
        loadImageSuspend(request)
    }
    // Each observed request is loaded with loadImageSuspend, and the results go to l1_2.
    val latest = pp.n_2(u1_2(1, loadImage, null), requests, EmptyCoroutineContext, Channel.BUFFERED, BufferOverflow.SUSPEND)
    latest.collect(l1_2(this, 1))
}
