/*
 * Checks DeferredSizeSupplier. Kind 0 reads the holder's coordinates state and gives a fixed
 * constant while that state is unset. Kind 1 returns the offset stored when the holder was built.
 */
package app.graphics.compat

import offsets.OffsetPacking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeferredSizeSupplierTest {
    @Test
    fun sizeSupplierReadsCoordinatesOrOffset() {
        val holder = ViewStateHolder(42L)
        assertEquals(9205357640488583168L, (DeferredSizeSupplier(holder, 0)() as q2.c_2).a)
        // Once coordinates are set, kind 0 returns their packed offset instead of the constant.
        holder.coordinatesState.value = g3.v_2(OffsetPacking.pack(1f, 2f))
        assertEquals(OffsetPacking.pack(1f, 2f), (DeferredSizeSupplier(holder, 0)() as q2.c_2).a)
        assertEquals(42L, (DeferredSizeSupplier(holder, 1)() as q2.c_2).a)
    }
}
