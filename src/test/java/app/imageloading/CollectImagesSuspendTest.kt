package app.imageloading

import android.graphics.Bitmap
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CollectImagesSuspendTest {
    @Test
    fun rememberedPainterLoadsItsRequest() {
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "image.png")
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val sizeLayout = ImageSizeLayout().apply { d(g3.o0_2(), g3.l0_2(), c4.a_2.pack(8, 8, 8, 8)) }
        val request = ib.k_2.Builder(file).apply { K = sizeLayout }.a()
        lateinit var owner: o_2
        runBlocking { owner = o_2(request, xa.q_2(), xq.a_2.w0, this).apply { onRemembered() } }
        assertTrue(owner.state is h_2)
    }
}
