/*
 * Checks that the bring-into-view coroutine makes a single request with a null rectangle, asking
 * for the whole node rather than a sub-area.
 */
package app.graphics.compat

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BringIntoViewCoroutineTest {
    @Test
    fun bringIntoViewAsksForTheWholeNode() = runBlocking {
        val target = BringIntoViewTarget()
        BringIntoViewCoroutine(target).invoke(this)
        assertEquals(listOf(null), target.requests)
    }
}
