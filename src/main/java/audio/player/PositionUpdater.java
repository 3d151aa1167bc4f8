package audio.player;

import android.os.Handler;

import audio.player.g_2;

import dr.i_2;
import dr.o_2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import oo.l_2;

import po.c0_2;

import xl.r_2;

/**
 * Self-rescheduling poller. It reports each qualifying player's position every 200 ms while at
 * least one player qualifies.
 */
public final class PositionUpdater implements Runnable {
    /**
     * Weak references keep this runnable from holding the players, plugin, handler or callback
     * alive. As a result, run() must cope with any of them being null.
     */
    public final WeakReference players;
    public final WeakReference plugin;
    public final WeakReference handler;
    public final WeakReference updateCallback;

    public PositionUpdater(
            ConcurrentHashMap mediaPlayers,
            r_2 plugin,
            Handler handler,
            g_2 updateCallback) {
        so.e_2.t(mediaPlayers, "mediaPlayers");
        so.e_2.t(handler, "handler");
        so.e_2.t(updateCallback, "updateCallback");
        this.players = new WeakReference<>(mediaPlayers);
        this.plugin = new WeakReference<>(plugin);
        this.handler = new WeakReference<>(handler);
        this.updateCallback = new WeakReference<>(updateCallback);
    }

    @Override
    public void run() {
        Map mediaPlayers = (ConcurrentMap) this.players.get();
        r_2 contextWeakReference = (r_2) this.plugin.get();
        Handler handlerWeakReference = (Handler) this.handler.get();
        g_2 tempUpdateCallback = (g_2) this.updateCallback.get();
        // If any referent has been collected, polling stops. The callback stored in Z is removed
        // from Y when the callback object still exists.
        if (mediaPlayers == null || contextWeakReference == null || handlerWeakReference == null
                || tempUpdateCallback == null) {
            if (tempUpdateCallback != null) {
                PositionUpdater tmpPositionUpdater = tempUpdateCallback.Z;
                if (tmpPositionUpdater != null) {
                    tempUpdateCallback.Y.removeCallbacks(tmpPositionUpdater);
                }
            }
            return;
        }

        boolean hasNext = false;

        // ConcurrentHashMap iterators are weakly consistent, so players added or removed during
        // the loop do not cause an exception.
        Iterator iterator = mediaPlayers.values().iterator();
        boolean dispatched = false;
        while (iterator.hasNext()) {
            Object item = iterator.next();
            o_2 it = (o_2) item;

            // A player qualifies only when n and m are true and e is non-null with d() true.
            // dispatched is recomputed for every player.
            if (it.n && it.m) {
                i_2 e = it.e;
                if (e != null && e.d()) {
                    dispatched = true;
                } else {
                    dispatched = false;
                }
            } else {
                dispatched = false;
            }

            if (dispatched) {
                Integer position = null;
                if (it.m) {

                    i_2 e2 = it.e;
                    if (e2 != null) {
                        position = e2.l();
                    }
                } else {
                    position = null;
                }

                l_2[] pairs = new l_2[1];
                Integer zero = 0;
                Integer value;
                if (position != null) {
                    value = position;
                } else {
                    // A missing position is sent as 0, never as null.
                    value = zero;
                }
                pairs[0] = new l_2("value", value);
                HashMap args = c0_2.L(pairs);
                it.b.sendEvent("audio.onCurrentPosition", args);
                hasNext = true;
            }
        }

        // One qualifying player is enough to reschedule. With none, the poller cancels itself
        // rather than posting again.
        if (hasNext) {
            handlerWeakReference.postDelayed(this, 200L);
        } else {
            // canceled
            PositionUpdater tmpPositionUpdater = tempUpdateCallback.Z;
            if (tmpPositionUpdater != null) {
                tempUpdateCallback.Y.removeCallbacks(tmpPositionUpdater);
            }
        }
    }
}
