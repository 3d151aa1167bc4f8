package mlkit;

import static org.junit.Assert.*;

import analytics.AnalyticsListener;
import org.junit.Test;

public class ThreadGuardTest {
    @Test
    public void claimRefusesASecondOwnerAndCloseRunsTheNextTask() {
        AnalyticsListener queue = new AnalyticsListener(0);
        StringBuilder ran = new StringBuilder();
        queue.pendingTasks.add(new ExecutorTask(Runnable::run, () -> ran.append("next")));
        ThreadGuard guard = new ThreadGuard(queue);
        assertThrows(IllegalStateException.class, () -> new ThreadGuard(queue));
        guard.close();
        assertNull(queue.ownerThread.get());
        assertEquals("next", ran.toString());
    }
}
