/*
 * A Runnable that carries a kind tag, two object slots and a boolean, all fixed at construction,
 * and run dispatches on the kind. Kind 0 passes the listener and flag to a ListenerRegistry. Kind
 * 1 notifies every state listener of an event source. Kind 2 configures the notification delegate
 * and always completes a task. Any other kind calls NexusWrapper.a with the slots and flag.
 */
package app.common;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.util.Log;

import com.google.android.gms.tasks.TaskCompletionSource;

import io.intercom.android.nexus.NexusConfig;
import io.intercom.android.sdk.NexusWrapper;

import builders.TaskRef;
import events.EventSource;
import events.StateListener;
import listeners.Listener;
import notifications.NotificationApi;
import support.MiscUtils;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean flag;

    public TaskRunnable(Context context, boolean proxyEnabled, TaskCompletionSource taskCompletionSource) {
        // Kind 2: the context is first, the completion source is second, and the proxy choice is
        // the flag.
        this(2, context, taskCompletionSource, proxyEnabled);
    }

    public TaskRunnable(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final void run() {
        boolean callerIsSelf;
        switch (this.kind) {
            case 0:
                ((ListenerRegistry) this.first).deliver((Listener) this.second, this.flag);
                return;
            case 1:
                EventSource source = (EventSource) this.first;
                TaskRef task = (TaskRef) this.second;
                boolean value = this.flag;
                synchronized (source.lock) {
                    // Listeners are notified while the source lock is held, so the listener
                    // collection cannot change during the loop.
                    for (StateListener listener : source.listeners) {
                        listener.onChanged(task, value);
                    }
                }
                return;
            case 2:
                Context context = (Context) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                boolean proxyEnabled = this.flag;
                try {
                    // Outside a binder call, getCallingUid returns this process's uid, so the
                    // check passes. Inside a call from another app, it fails and only an error is
                    // logged.
                    if (Binder.getCallingUid() == context.getApplicationInfo().uid) {
                        callerIsSelf = true;
                    } else {
                        callerIsSelf = false;
                    }
                    if (callerIsSelf) {
                        SharedPreferences.Editor editor = MiscUtils.sharedPreferences(context).edit();
                        editor.putBoolean("proxy_notification_initialized", true);
                        editor.apply();
                        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
                        if (proxyEnabled) {
                            NotificationApi.setProxy(notificationManager);
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            NotificationApi.clearProxy(notificationManager);
                        }
                    } else {
                        Log.e("FirebaseMessaging", "error configuring notification delegate for package " + context.getPackageName());
                    }
                    return;
                } finally {
                    // The task completes with null in every case, including uid mismatch and
                    // exceptions, so waiters are never left pending.
                    taskCompletionSource.trySetResult(null);
                }
            default:
                NexusWrapper.a((NexusWrapper) this.first, (NexusConfig) this.second, this.flag);
                return;
        }
    }
}
