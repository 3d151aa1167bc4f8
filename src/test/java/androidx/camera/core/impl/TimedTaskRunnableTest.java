/*
 * Runs TimedTaskRunnable with kind 1 to deliver first-frame reports to a player and with kind 2 to
 * feed touches to a replay integration.
 */
package androidx.camera.core.impl;

import static org.junit.Assert.assertEquals;

import analytics.OutputEvent;
import android.view.MotionEvent;
import com.posthog.internal.replay.RREvent;
import com.posthog.internal.replay.RRIncrementalMouseInteractionData;
import com.posthog.internal.replay.RRMouseInteraction;
import core.ReplaySession;
import dispatch.TextBuilder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import player.PlayerCore;
import player.PlayerListener;
import posthog.PostHogConfig;
import replay.ReplayIntegration;

@RunWith(RobolectricTestRunner.class)
public class TimedTaskRunnableTest {
    @Test
    public void firstFrameIsReportedAndHeardOnlyForTheCurrentOutput() {
        PlayerCore player = new PlayerCore();
        player.output = "surface";
        // Two reports, one for the current output "surface" and one for "old surface": both become
        // analytics events, and only the first reaches listeners.
        new TimedTaskRunnable(1, 12L, new TextBuilder(new PlayerListener(player)), "surface").run();
        new TimedTaskRunnable(1, 15L, new TextBuilder(new PlayerListener(player)), "old surface").run();
        assertEquals(2, player.analytics.events.size());
        assertEquals(26, player.analytics.events.get(1)[0]);
        // The second event carries the 15 ms given to its runnable.
        assertEquals(15L, ((OutputEvent) player.analytics.events.get(1)[1]).renderTimeMs);
        assertEquals(1, player.listeners.sent.size());
    }

    @Test
    public void touchesAreCapturedInDpWhileReplayIsActive() {
        ReplayIntegration integration = new ReplayIntegration(RuntimeEnvironment.getApplication(), new PostHogConfig("key"), new support.MainHandler(null));
        List<Object> captured = new ArrayList<>();
        // Positions are built in pixels from density; at density 2, for example, the touch sits at
        // 80,40 px and is expected as 40,20.
        float density = integration.displayMetrics().density;
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 40 * density, 20 * density, 0);
        // Runs before a session exists, so nothing is captured.
        new TimedTaskRunnable(2, 5L, integration, down).run();
        integration.session = ReplaySession.recording(captured);
        new TimedTaskRunnable(2, 5L, integration, down).run();
        // A move event is dropped; only the touch down is captured.
        new TimedTaskRunnable(2, 6L, integration, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 1, 0)).run();
        assertEquals(1, captured.size());
        // Each capture is a map whose $snapshot_data list holds the RREvent.
        RREvent event = (RREvent) ((List<?>) ((Map<?, ?>) captured.get(0)).get("$snapshot_data")).get(0);
        RRIncrementalMouseInteractionData data = (RRIncrementalMouseInteractionData) event.getData();
        assertEquals(Arrays.asList(40, 20, RRMouseInteraction.TouchStart), Arrays.asList(data.getX(), data.getY(), data.getType()));
    }
}
