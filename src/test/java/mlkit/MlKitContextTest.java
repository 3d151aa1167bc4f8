package mlkit;

import static org.junit.Assert.*;

import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MlKitContextTest {
    @Test
    public void startedContextServesTheAppContextAndRefusesOnceReplaced() {
        Robolectric.setupContentProvider(MlKitInitProvider.class);
        MlKitContext context = MlKitContext.getInstance();
        assertSame(RuntimeEnvironment.getApplication(), context.getApplicationContext());
        assertSame(context, context.get(MlKitContext.class));
        MlKitContext.instance = null;
        assertThrows("not initialized", IllegalStateException.class, MlKitContext::getInstance);
        assertThrows("deleted", IllegalStateException.class, context::getApplicationContext);
    }
}
