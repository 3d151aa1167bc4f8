/*
 * Checks that a remembered ImagePainter loads its request in the calling scope and reloads when
 * the request is replaced. Each request points at a freshly written PNG and uses an
 * ImageSizeLayout already measured under fixed 16x16 constraints. After each load, the painter is
 * drawn and its success painter's intrinsic size is read.
 */
package app.imageloading

import android.graphics.Bitmap
import kotlinx.coroutines.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CollectImagesSuspendTest {
    @Test
    fun rememberedPainterLoadsItsRequest() {
        // Measures the layout up front so the requests' size resolver already has a size.
        val sizeLayout = ImageSizeLayout().apply { d(g3.o0_2(), g3.l0_2(), c4.a_2.pack(16, 16, 16, 16)) }
        fun request(width: Int, height: Int): ib.k_2 {
            val file = File(RuntimeEnvironment.getApplication().cacheDir, "image$width.png")
            file.outputStream().use { Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
            return ib.k_2.Builder(file).apply { K = sizeLayout }.a()
        }
        runBlocking {
            // onRemembered starts loading in this runBlocking scope.
            val owner = ImagePainter(request(24, 12), xa.q_2(), xq.a_2.w0, this).apply { onRemembered() }
            suspend fun drawnSize(): Long {
                // Gives the load time to finish before drawing.
                delay(200)
                owner.g(app.dispatch.LayoutNodeDrawScope(android.graphics.Canvas(), lp.f0_2.e(16f, 16f), c4.k_2.Ltr, null), lp.f0_2.e(16f, 16f), 1f, null)
                return (owner.state as SuccessState).painter.h()
            }
            // A 24x12 image reports 24x12 although the layout was 16x16.
            assertEquals(lp.f0_2.e(24f, 12f), drawnSize())
            // Assigning a new request starts a fresh load of the 16x16 image.
            owner.request = request(16, 16)
            assertEquals(lp.f0_2.e(16f, 16f), drawnSize())
            // Cancels the painter's jobs so runBlocking can return.
            coroutineContext.cancelChildren()
        }
    }
}
