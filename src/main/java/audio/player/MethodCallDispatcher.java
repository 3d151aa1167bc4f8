/*
 * Receives method calls and hands each one to a new MethodCallCoroutine, launched on the plugin's
 * scope with the IO dispatcher so the handler runs off the calling thread. kind picks which
 * PluginMethodHandler variant, 0 or 1, handles the call. Apart from that value, both branches do
 * the same work.
 */
package audio.player;

import e0.a0_2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Dispatchers;

import xl.n_2;
import xl.p_2;
import xl.q_2;

public final class MethodCallDispatcher implements p_2 {
    public final int kind;
    public final AudioPlayersPlugin plugin;

    public MethodCallDispatcher(AudioPlayersPlugin plugin, int kind) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final void onMethodCall(n_2 call, q_2 result) {
        // Only kind 0 builds the handler with 0. Every other value, including negatives, falls to the
        // default branch and builds it with 1.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.plugin, "this$0");
                Intrinsics.checkNotNullParameter(call, "call");
                PluginMethodHandler handler = new PluginMethodHandler(this.plugin, 0);
                // result is cast to wl.p_2, so any other reply type fails here with
                // ClassCastException before anything is launched.
                wl.p_2 reply = (wl.p_2) result;
                MethodCallCoroutine coroutine = new MethodCallCoroutine(handler, call, reply, null);
                // The launch returns at once, and the reply is sent later from inside the
                // coroutine, including on error.
                a0_2.l0(this.plugin.scope, Dispatchers.getIO(), null, coroutine, 2);
                break;
            default:
                Intrinsics.checkNotNullParameter(this.plugin, "this$0");
                Intrinsics.checkNotNullParameter(call, "call");
                PluginMethodHandler handler2 = new PluginMethodHandler(this.plugin, 1);
                wl.p_2 reply2 = (wl.p_2) result;
                MethodCallCoroutine coroutine2 = new MethodCallCoroutine(handler2, call, reply2, null);
                a0_2.l0(this.plugin.scope, Dispatchers.getIO(), null, coroutine2, 2);
                break;

        }
    }
}
