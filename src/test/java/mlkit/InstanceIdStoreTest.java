package mlkit;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InstanceIdStoreTest {
    @Test
    public void instanceIdIsMadeOnceAndKeptInPreferences() {
        Robolectric.setupContentProvider(MlKitInitProvider.class);
        InstanceIdStore store = (InstanceIdStore) MlKitContext.getInstance().get(InstanceIdStore.class);
        String id = store.getInstanceId();
        assertEquals(id, new InstanceIdStore(RuntimeEnvironment.getApplication()).getInstanceId());
        assertEquals(36, id.length());
    }
}
