/*
 * Checks ImagePainter.loadImageSuspend on a real PNG and on a missing file. The painter is first
 * drawn into a 20x10 canvas so that a size is available. A good file returns a SuccessState whose
 * painter reports 10x10, while owner.state is left as LoadingState. The loaded request's target
 * and size resolver are both ImageTargetListener, with FIT scale and INEXACT precision. A missing
 * file returns ErrorState.
 */
package app.imageloading

import android.graphics.*
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoadImageSuspendTest {
    /**
     * Draws once into a 20x10 canvas so that the painter has a draw size before loading.
     */
    private fun painter(file: File) = ImagePainter(ib.k_2.Builder(file).a(), xa.q_2(), xq.a_2.t0, kotlinx.coroutines.GlobalScope).apply {
        g(app.dispatch.LayoutNodeDrawScope(Canvas(Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888)), lp.f0_2.e(20f, 10f), c4.k_2.Ltr, null), lp.f0_2.e(20f, 10f), 1f, null)
    }

    @Test
    fun asyncImageLoading() = runBlocking {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "image.png")
        file.outputStream().use { Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val owner = painter(file)
        val state = owner.loadImageSuspend(owner.request) as SuccessState
        assertEquals(lp.f0_2.e(10f, 10f), state.painter.h())
        // Calling loadImageSuspend directly returns the state without publishing it on owner.
        assertTrue(owner.state is LoadingState)
        val request = state.result.request
        assertTrue(request.target is ImageTargetListener && request.sizeResolver is ImageTargetListener)
        assertEquals(listOf(jb.h_2.FIT, jb.e_2.INEXACT), listOf(request.scale, request.precision))
    }

    @Test
    fun missingFileGivesErrorState() = runBlocking {
        // No file exists at this path, so the load fails.
        val owner = painter(File("/missing.png"))
        assertTrue(owner.loadImageSuspend(owner.request) is ErrorState)
    }
}
