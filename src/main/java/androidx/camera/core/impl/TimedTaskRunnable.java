/*
 * Runs one of three unrelated jobs picked by taskType, reading target, argument and time with a
 * different meaning in each. Type 0 fails a completer when a future is still pending, type 1
 * reports an output event to analytics and possibly to player listeners, and any other type turns
 * a MotionEvent into touch replay events. Every field is final and set once in the constructor, so
 * one instance always does the same job.
 */
package androidx.camera.core.impl;

import android.os.Build;
import android.view.MotionEvent;

import analytics.AnalyticsCollector;
import analytics.EventTime;
import analytics.OutputEvent;
import async.ObservableFuture;
import common.ListenerEvent;
import concurrent.FutureCompleter;
import core.ReplayConfig;
import core.ReplaySession;
import dispatch.TextBuilder;
import listener.EventListener;
import platform.DeviceInfo;
import player.PlayerCore;
import player.PlayerListener;
import replay.ReplayIntegration;

import com.posthog.internal.replay.RRIncrementalMouseInteractionData;
import com.posthog.internal.replay.RRIncrementalMouseInteractionEvent;
import com.posthog.internal.replay.RRIncrementalSource;
import com.posthog.internal.replay.RRMouseInteraction;
import com.posthog.internal.replay.RRUtilsKt;

import java.util.ArrayList;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

/** Runs one of several tasks, chosen by {@link #taskType}. */
public final class TimedTaskRunnable implements Runnable {
    /**
     * 0 fails a future on timeout, 1 reports an output event, and any other value records touch
     * events for replay.
     */
    public final int taskType;
    public final Object target;
    public final Object argument;
    /**
     * Holds the timeout in milliseconds for type 0, the value passed into OutputEvent for type 1,
     * and the timestamp of every replay event for any other type.
     */
    public final long time;

    /**
     * Arguments come as type, time, target, argument, not in field order.
     */
    public TimedTaskRunnable(int taskType, long time, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
        this.time = time;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0: {
                // Fails the completer when the future is still not done after the timeout.
                Future<?> future = (ObservableFuture) target;
                FutureCompleter completer = (FutureCompleter) argument;
                long timeoutMillis = time;
                // A future that finished in time is left alone. Otherwise the completer is failed
                // with the timeout before the future is cancelled.
                if (!future.isDone()) {
                    completer.setException(new TimeoutException(
                            com.google.android.material.datepicker.h_2.q(
                                    "Cannot complete surfaceList within ", timeoutMillis)));
                    future.cancel(true);
                }
                break;
            }
            case 1: {
                // Sends event 26 to the analytics collector, and to the listeners when the
                // argument is the player's current output.
                EventListener eventListener = (EventListener) ((TextBuilder) target).listener;
                int apiLevel = DeviceInfo.API_LEVEL;
                // The listener is cast to PlayerListener to reach the player, so the target's
                // listener must be one.
                PlayerCore player = ((PlayerListener) eventListener).player;
                AnalyticsCollector analytics = (AnalyticsCollector) player.analytics;
                EventTime eventTime = analytics.createEventTime();
                // The same EventTime goes to both sendEvent and the OutputEvent.
                analytics.sendEvent(eventTime, 26, new OutputEvent(eventTime, time, argument));
                // This is a reference comparison, so listeners hear of it only when the argument
                // is the current output object itself.
                if (player.output == argument) {
                    ListenerEvent listenerEvent = new ListenerEvent(27);
                    player.listeners.sendEvent(26, listenerEvent);
                }
                break;
            }
            default: {
                // Captures the pointers of touch start and end events as replay events.
                final ReplayIntegration integration = (ReplayIntegration) target;
                final MotionEvent event = (MotionEvent) argument;
                final long timestamp = time;
                // Read outside the try, so the catch blocks can log through it.
                ReplayConfig config = integration.config;
                try {
                    ReplaySession session = integration.session;
                    int pointerIndex = 0;
                    // Touches are recorded only while a replay session exists and is active.
                    if (session != null ? session.isSessionReplayActive() : false) {
                        // The mask strips the pointer index bits. Only ACTION_DOWN and ACTION_UP
                        // are recorded; every other action returns without
                        // capturing.
                        int action = event.getAction() & MotionEvent.ACTION_MASK;
                        final RRMouseInteraction interaction;

                        if (action == MotionEvent.ACTION_DOWN) {
                            interaction = RRMouseInteraction.TouchStart;
                        } else if (action == MotionEvent.ACTION_UP) {
                            interaction = RRMouseInteraction.TouchEnd;
                        } else {
                            // This return leaves run at once, so no list is built and nothing is
                            // logged.
                            return;
                        }
                        // Gathers one event per pointer so the whole touch goes to capture in a
                        // single call.
                        final ArrayList mouseEvents = new ArrayList();
                        int pointerCount = event.getPointerCount();
                        // Each pointer gets its own try, so a pointer that fails is logged and
                        // skipped while the rest are still recorded.
                        while (pointerIndex < pointerCount) {
                            try {
                                int pointerId = event.getPointerId(pointerIndex);

                                // Per-pointer raw coordinates need API 29. Below that, every
                                // pointer gets the first pointer's raw position.
                                int x = (int) (pointerIndex < 0 || pointerIndex >= event.getPointerCount() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? event.getRawX() : event.getRawX(pointerIndex));
                                // Converts pixels to dp and truncates; with x = 540 and density
                                // 2.75 this gives 196.
                                int pointerXDp = (int) (x / integration.displayMetrics().density);

                                int y = (int)  (pointerIndex < 0 || pointerIndex >= event.getPointerCount() || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? event.getRawY() : event.getRawY(pointerIndex));
                                // Truncates the same way as x: with y = 1200 and density 2.75,
                                // 436.36 becomes 436, and a negative value truncates toward zero,
                                // so -5 gives -1.
                                int pointerYDp = (int)(y / integration.displayMetrics().density);

                                RRIncrementalMouseInteractionData interactionData = new RRIncrementalMouseInteractionData(pointerId, interaction, pointerXDp, pointerYDp, RRIncrementalSource.MouseInteraction, 2, null);

                                // Every pointer's event carries the task's time, not a time read
                                // from the MotionEvent.
                                RRIncrementalMouseInteractionEvent rrMouseEvent = new RRIncrementalMouseInteractionEvent(interactionData, timestamp);
                                mouseEvents.add(rrMouseEvent);
                            } catch (Throwable e) {
                                config.logger.log("Reading MotionEvent pointers failed: " + e + '.');
                            }
                            // Incremented outside the inner try, so a pointer that throws still
                            // advances the loop instead of being retried forever.
                            pointerIndex++;
                        }
                        // Nothing is captured when every pointer failed.
                        if (!mouseEvents.isEmpty()) {
                            RRUtilsKt.capture(mouseEvents, integration.session);
                        }
                    }
                } catch (Throwable e) {
                    // Anything thrown inside the outer try, such as by displayMetrics or capture,
                    // is logged together with the event rather than escaping run.
                    config.logger.log("Executor#OnTouchEventListener " + event + " failed: " + e + '.');
                }
            }
        }
    }
}
