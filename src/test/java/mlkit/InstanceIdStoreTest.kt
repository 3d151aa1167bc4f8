/*
 * Starts ML Kit through its init provider and reads the instance id from the registered store. A
 * new store built on the app must give the same id, which must be 36 characters long.
 */
package mlkit

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class InstanceIdStoreTest {
    @Test
    fun instanceIdIsMadeOnceAndKept() {
        Robolectric.setupContentProvider(MlKitInitProvider::class.java)
        val id = (MlKitContext.getInstance().get(InstanceIdStore::class.java) as InstanceIdStore).instanceId
        assertEquals(id, InstanceIdStore(RuntimeEnvironment.getApplication()).instanceId)
        assertEquals(36, id.length)
    }
}
