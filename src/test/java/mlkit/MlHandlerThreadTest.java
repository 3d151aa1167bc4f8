package mlkit;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.tasks.Task;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MlHandlerThreadTest {
    @Test
    public void tasksAndExecutorRunOnTheMlHandlerThread() {
        Task task = MlHandlerThread.submitTask(() -> Thread.currentThread().getName());
        Task failed = MlHandlerThread.submitTask(() -> { throw new java.io.IOException(); });
        shadowOf(MlHandlerThread.getInstance().handler.getLooper()).idle();
        assertEquals("MLHandler", task.getResult());
        assertEquals(java.io.IOException.class, failed.getException().getClass());
    }
}
