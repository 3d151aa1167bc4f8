/*
 * Checks ImageSizeLayout as a size resolver: measuring it under constraints packed as 200, 200,
 * 100, 100 gives a 200x100 result. The suspending size lookup, given the wrapped continuation,
 * then yields Size(200, 100).
 */
package app.imageloading

import android.util.Size
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

@RunWith(RobolectricTestRunner::class)
class ImageSizeLayoutTest {
    @Test
    fun constraintsSizeResolver() = runBlocking {
        val layout = ImageSizeLayout()
        val result = layout.d(g3.o0_2(), g3.l0_2(), c4.a_2.pack(200, 200, 100, 100))
        assertEquals(listOf(200, 100), listOf(result.width, result.height))
        assertEquals(Size(200, 100), suspendCoroutineUninterceptedOrReturn<Any?> { layout.e(xa.n_2(it)) })
    }
}
