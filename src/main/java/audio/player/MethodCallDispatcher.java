package audio.player;

import audio.player.e_2;
import audio.player.g_2;

import e0.a0_2;

import lp.n0_2;

import xl.n_2;
import xl.p_2;
import xl.q_2;

/**
 * Routes an incoming method call to one of two handler variants, chosen by kind.
 */
public final class MethodCallDispatcher implements p_2 {
    public final int kind;
    public final g_2 plugin;

    public MethodCallDispatcher(g_2 plugin, int kind) {
        this.kind = kind;
        this.plugin = plugin;
    }

    @Override
    public final void onMethodCall(n_2 call, q_2 result) {
        // Only kind 0 builds e_2 with 0. Every other value, including negatives, falls to the
        // default branch and builds it with 1.
        switch (kind) {
            case 0:
                so.e_2.t(this.plugin, "this$0");
                so.e_2.t(call, "call");
                e_2 log = new e_2(this.plugin, 0);
                // result must be a wl.p_2, or this cast throws ClassCastException before the
                // coroutine is created.
                wl.p_2 p = (wl.p_2) result;
                rp.e_2 context = n0_2.b;
                // The coroutine turns an Exception thrown by the handler into an error reply on
                // result.
                MethodCallCoroutine coroutine = new MethodCallCoroutine(log, call, p, null);
                a0_2.l0(this.plugin.a, context, null, coroutine, 2);
                break;
            default:
                so.e_2.t(this.plugin, "this$0");
                so.e_2.t(call, "call");
                e_2 log2 = new e_2(this.plugin, 1);
                wl.p_2 p2 = (wl.p_2) result;
                rp.e_2 context2 = n0_2.b;
                MethodCallCoroutine coroutine2 = new MethodCallCoroutine(log2, call, p2, null);
                a0_2.l0(this.plugin.a, context2, null, coroutine2, 2);
                break;

        }
    }
}
