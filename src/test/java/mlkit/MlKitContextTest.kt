/*
 * Checks that the MlKitContext started by the init provider returns the application. Once the
 * static instance is cleared, both getInstance and the earlier context's applicationContext throw
 * IllegalStateException.
 */
package mlkit

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MlKitContextTest {
    @Test
    fun startedContextServesTheAppAndRefusesOnceGone() {
        Robolectric.setupContentProvider(MlKitInitProvider::class.java)
        val context = MlKitContext.getInstance()
        assertSame(RuntimeEnvironment.getApplication(), context.applicationContext)
        MlKitContext.instance = null
        assertThrows(IllegalStateException::class.java) { MlKitContext.getInstance() }
        assertThrows(IllegalStateException::class.java) { context.applicationContext }
    }
}
