/*
 * Packs one deferred callback into a Runnable: mode picks the action, and payload, arg and target
 * supply its inputs, cast to the types that mode expects. Mode 2 stores one finished future's
 * value into a combined list future. Mode 3 checks permissions for an activity, 5 calls every
 * callback in a list, 7 posts a notification, and any mode above 7 sets a bottom sheet state. The
 * constructors set the field layout that each mode relies on.
 */
package ipc.callback;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.work.impl.foreground.SystemForegroundService;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import dh.z1_2;

import hg.n_2;

import i0.l_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

import media.util.ListenerHolder;

import t.h_2;

import x5.j_2;

public final class CallbackRunnable implements Runnable {
    /**
     * mode is not final, so it can change after construction; run reads it on each call.
     */
    public int mode;
    public final Object payload;
    public final int arg;
    public final Object target;

    /**
     * Takes the int before target. The other four-argument constructor takes its object before the
     * int.
     */
    public CallbackRunnable(final Object payload, final int arg,
            final Object target, final int mode) {
        this.mode = mode;
        this.payload = payload;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Delegates to the List, int, Throwable constructor, which builds a mode 5 runnable with a
     * null failure.
     */
    public CallbackRunnable(final int arg, final ArrayList list) {
        this(list, arg, null);
    }


    public CallbackRunnable(final Object payload, final Object target, final int arg, final int mode) {
        this.mode = mode;
        this.payload = payload;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                ((ResultCallback) payload).onReceiveResult(arg, (Bundle) target);
                break;
            case 1:
                ((h_2) payload).b.onNavigationEvent(arg, (Bundle) target);
                break;
            case 2: {
                final l_2 listFuture = (l_2) payload;
                final Future future = (n_2) target;
                // remaining counts the futures still to report. When it reaches zero, b is read
                // again and a copy of it is passed to listFuture.f.a.
                final AtomicInteger remaining = listFuture.d;
                final ArrayList values = listFuture.b;
                final boolean done = listFuture.isDone();
                final boolean allMustSucceed = listFuture.c;
                if (!done && values != null) {
                    try {
                        try {
                            z1_2.S("Tried to set value from future which is not done", future.isDone());
                            // arg is the slot in values for this future's result, so each
                            // dependency fills its own index.
                            values.set(arg, qm.g_2.E(future));
                        }
                        catch (final CancellationException ex) {
                            // A dependency's cancellation or exception affects the combined future
                            // only when listFuture.c is set, and otherwise the slot keeps its old
                            // value. An Error is passed on whatever the flag says.
                            if (allMustSucceed) {
                                listFuture.cancel(false);
                            }
                        }
                        catch (final ExecutionException ex) {
                            if (allMustSucceed) {
                                listFuture.f.b(ex.getCause());
                            }
                        }
                        catch (final RuntimeException ex) {
                            if (allMustSucceed) {
                                listFuture.f.b(ex);
                            }
                        }
                        catch (final Error error) {
                            listFuture.f.b(error);
                        }
                    } finally {
                        // Every dependency counts down once, whatever its outcome.
                        final int remainingCount = remaining.decrementAndGet();
                        z1_2.S("Less than 0 remaining futures", remainingCount >= 0);
                        if (remainingCount == 0) {
                            final ArrayList current = listFuture.b;
                            if (current != null) {
                                listFuture.f.a(new ArrayList(current));
                            }
                            else {
                                z1_2.S(null, listFuture.isDone());
                            }
                        }
                    }
                }
                else {
                    // Reached when the combined future is already done or values is null; the
                    // count is not decremented then.
                    z1_2.S("Future was done before all dependencies completed", allMustSucceed);
                }
                break;
            }
            case 3:
                final String[] permissions = (String[]) target;
                // grantResults matches permissions index for index, each entry from
                // checkPermission for this package; for example, two permissions give a
                // two-element array in the same order.
                final int[] grantResults = new int[permissions.length];
                final Activity activity = (Activity) payload;
                final PackageManager packageManager = activity.getPackageManager();
                final String packageName = activity.getPackageName();
                for (int length = permissions.length, i = 0; i < length; ++i) {
                    grantResults[i] = packageManager.checkPermission(permissions[i], packageName);
                }
                ((s4.e_2) activity).onRequestPermissionsResult(arg, permissions, grantResults);
                break;
            case 4:
                final g9.a_2 listener = (g9.a_2) ((ListenerHolder) target).listener;
                // When the held listener is null, nothing happens.
                if (listener != null) {
                    listener.D(arg);
                    break;
                }
                break;
            case 5:
                final List list = (List) target;
                // size is read once, so an empty list calls nothing.
                final int size = list.size();
                // arg 1 calls b() on every callback, and any other value calls a() with the
                // failure in payload. Calls follow list order.
                if (arg == 1) {
                    for (int i = 0; i < size; ++i) {
                        ((j_2) list.get(i)).b();
                    }
                }
                else {
                    for (int i = 0; i < size; ++i) {
                        ((j_2) list.get(i)).a((Throwable) payload);
                    }
                }
                break;
            case 6:
                ((la.j_2) target).a(arg, (Intent) payload);
                break ;
            case 7:
                ((NotificationManager) ((SystemForegroundService) payload).getSystemService(Context.NOTIFICATION_SERVICE))
                        .notify(arg, (Notification) target);
                break ;
            default:
                ((BottomSheetBehavior) payload).setState(arg);
                break ;
        }
    }

    /**
     * Fixes mode 6 and puts the Intent in payload and the dispatcher in target, matching the casts
     * in run.
     */
    public CallbackRunnable(final Object dispatcher, final Intent intent, final int arg) {
        this.mode = 6;
        this.payload = intent;
        this.target = dispatcher;
        this.arg = arg;
    }
    public CallbackRunnable(final List list, final int arg, final Throwable failure) {
        this.mode = 5;
        z1_2.R(list, "initCallbacks cannot be null");
        // Copying into a new ArrayList means mode 5 calls a snapshot of the callbacks, unaffected
        // by later changes to the caller's list.
        this.target = new ArrayList(list);
        this.arg = arg;
        this.payload = failure;
    }
    public CallbackRunnable(final j_2 callback, final int arg) {
        // Wraps the single callback in a one-element list and goes through the list constructor,
        // giving mode 5 with no failure.
        this(Arrays.asList(callback), arg, null);
        z1_2.R(callback, "initCallback cannot be null");
    }
}
