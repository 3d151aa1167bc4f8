/*
 * Checks each kind of TaskRunnable, whose int or constructor overload picks what run() does. The
 * kinds cover delivering a value to a registered listener, reporting a task to every event
 * listener, toggling the app's notification delegate, and connecting the realtime client. Every
 * case builds the runnable and calls run() directly on the test thread.
 */
package app.common;

import static org.junit.Assert.*;

import android.app.NotificationManager;
import android.content.Context;
import builders.TaskRef;
import com.google.android.gms.tasks.TaskCompletionSource;
import events.EventSource;
import io.intercom.android.nexus.NexusConfig;
import io.intercom.android.sdk.NexusWrapper;
import java.util.*;
import listeners.Listener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;
import support.MiscUtils;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {
    @Test
    public void listenerDeliveryReachesOnlyRegisteredListeners() {
        ListenerRegistry registry = new ListenerRegistry();
        List<Object> got = new ArrayList<>();
        Listener registered = got::add;
        registry.listeners.add(registered);
        // Kind 0 passes the boolean to the listener only if that listener is still in the
        // registry.
        new TaskRunnable(0, registry, registered, true).run();
        // This listener was never added, so nothing is delivered and got holds a single true.
        new TaskRunnable(0, registry, (Listener) got::add, false).run();
        assertEquals(Collections.singletonList(true), got);
    }

    @Test
    public void executionIsReportedToEveryListener() {
        EventSource source = new EventSource();
        TaskRef task = new TaskRef();
        List<Object> got = new ArrayList<>();
        source.listeners.add((t, reschedule) -> got.add(t));
        source.listeners.add((t, reschedule) -> got.add(reschedule));
        // Kind 1 calls every listener in order with the task and the reschedule flag.
        new TaskRunnable(1, source, task, true).run();
        assertEquals(Arrays.asList(task, true), got);
    }

    @Test
    public void notificationDelegateIsToggledOnlyForTheAppItself() {
        Context context = RuntimeEnvironment.getApplication();
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        int uid = context.getApplicationInfo().uid;
        TaskCompletionSource<Void> other = new TaskCompletionSource<>();
        // The caller uid matches the app, so enabling sets the delegate and records the
        // initialized flag in shared preferences.
        ShadowBinder.setCallingUid(uid);
        new TaskRunnable(context, true, new TaskCompletionSource<>()).run();
        assertEquals("com.google.android.gms", manager.getNotificationDelegate());
        assertTrue(MiscUtils.sharedPreferences(context).getBoolean("proxy_notification_initialized", false));
        // For a different caller uid the delegate is left alone, but the completion source is
        // still completed so waiters are not left hanging.
        ShadowBinder.setCallingUid(uid + 1);
        new TaskRunnable(context, false, other).run();
        assertTrue(other.getTask().isComplete() && manager.getNotificationDelegate() != null);
        ShadowBinder.setCallingUid(uid);
        // The app's own uid with false clears the delegate back to null.
        new TaskRunnable(context, false, new TaskCompletionSource<>()).run();
        assertNull(manager.getNotificationDelegate());
    }

    @Test
    public void intercomRealtimeConnects() {
        NexusWrapper wrapper = new NexusWrapper();
        NexusConfig config = new NexusConfig(Collections.singletonList("wss://nexus.example"));
        // Kind 3 hands the config to the wrapper and enables presence sending.
        new TaskRunnable(3, wrapper, config, true).run();
        assertSame(config, wrapper.config);
        assertTrue(wrapper.sendsPresence);
    }
}
