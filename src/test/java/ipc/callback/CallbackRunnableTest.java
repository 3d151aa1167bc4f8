package ipc.callback;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.work.impl.foreground.SystemForegroundService;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.omega.graya.MainActivity;
import i0.l_2;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import media.util.y_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import x5.j_2;

@RunWith(RobolectricTestRunner.class)
public class CallbackRunnableTest {
    final List<Object> got = new ArrayList<>();

    static l_2 done() {
        return new l_2(new ArrayList(), true, Runnable::run);
    }

    // Not done: its one listener waits in a queue that never runs.
    static l_2 pending() {
        return new l_2(new ArrayList(List.of(done())), true, r -> {});
    }

    @Test
    public void resultReceiverNavigationEventIntCallbackAndAlarmAdd() {
        Bundle data = new Bundle();
        new CallbackRunnable((g_2) (code, b) -> got.add(code), 1, data, 0).run();
        CustomTabsCallback tabs = new CustomTabsCallback() {
            @Override public void onNavigationEvent(int event, Bundle extras) { got.add(event); }
        };
        new CallbackRunnable(new t.h_2(tabs), 2, data, 1).run();
        y_2 holder = new y_2();
        new CallbackRunnable(null, 9, holder, 4).run();
        holder.b = (g9.a_2) got::add;
        new CallbackRunnable(null, 3, holder, 4).run();
        Intent intent = new Intent("alarm");
        new CallbackRunnable((la.j_2) (id, i) -> got.add(id + i.getAction()), intent, 4).run();
        assertEquals(List.of(1, 2, 3, "4alarm"), got);
    }

    @Test
    public void listFutureGetsEveryValueOnceAllAreDone() throws Exception {
        l_2 all = new l_2(new ArrayList(List.of(done(), done())), true, Runnable::run);
        assertEquals(List.of(List.of(), List.of()), all.get());
    }

    @Test
    public void listFutureFailsOrCancelsOnlyWhenAllMustSucceed() throws Exception {
        l_2 failed = pending();
        failed.f.b(new IOException("down"));
        l_2 all = new l_2(new ArrayList(List.of(failed, done())), true, Runnable::run);
        assertTrue(assertThrows(ExecutionException.class, all::get).getCause() instanceof IOException);
        l_2 some = new l_2(new ArrayList(List.of(failed, done())), false, Runnable::run);
        assertEquals(Arrays.asList(null, List.of()), some.get());
        l_2 cancelled = pending();
        cancelled.cancel(false);
        assertTrue(new l_2(new ArrayList(List.of(cancelled)), true, Runnable::run).isCancelled());
    }

    @Test
    public void permissionResultsBeforeApi23() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PackageInfo info = shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName());
        info.requestedPermissions = new String[] {"android.permission.CAMERA"};
        info.requestedPermissionsFlags = new int[] {PackageInfo.REQUESTED_PERMISSION_GRANTED};
        activity.engine.activityBinding.addPermissionsResultListener((code, perms, grants) -> got.add(code + Arrays.toString(grants)));
        new CallbackRunnable(activity, 7, new String[] {"android.permission.CAMERA", "android.permission.READ_CONTACTS"}, 3).run();
        assertEquals(List.of("7[0, -1]"), got);
    }

    @Test
    public void emojiInitCallbacksGetSuccessOrTheFailure() {
        j_2 callback = new j_2() {
            @Override public void b() { got.add("ok"); }
            @Override public void a(Throwable cause) { got.add(cause); }
        };
        new CallbackRunnable(callback, 1).run();
        Throwable cause = new IllegalStateException();
        new CallbackRunnable(List.of(callback), 2, cause).run();
        assertEquals(List.of("ok", cause), got);
    }

    @Test
    public void foregroundServiceNotifiesAndBottomSheetSettles() {
        SystemForegroundService service = Robolectric.buildService(SystemForegroundService.class).get();
        Notification notification = new Notification();
        new CallbackRunnable(service, 5, notification, 7).run();
        assertSame(notification, shadowOf(service.getSystemService(NotificationManager.class)).getNotification(5));
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        new CallbackRunnable(behavior, BottomSheetBehavior.STATE_EXPANDED, null, 8).run();
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
    }
}
