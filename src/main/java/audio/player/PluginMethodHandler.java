/*
 * Adapts the plugin's two handlers to a two-argument function. invoke casts its arguments to the
 * call and result types, routes them by kind and returns Unit whenever the handler returns
 * normally.
 */
package audio.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import xl.n_2;
import xl.q_2;

/**
 * The plugin's method handler as a function of (call, result): kind 0 is the player channel's,
 * any other kind the global channel's.
 */
public final class PluginMethodHandler implements Function2 {
    public final AudioPlayersPlugin plugin;
    public final int kind;

    public PluginMethodHandler(AudioPlayersPlugin plugin, int kind) {
        this.plugin = plugin;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object call, Object result) {
        try {
            if (kind == 0) {
                plugin.methodHandler((n_2) call, (q_2) result);
            } else {
                plugin.globalMethodHandler((n_2) call, (q_2) result);
            }
        } catch (java.io.IOException e) {
            // methodHandler declares IOException, which Function2.invoke cannot throw, so it is
            // rethrown unchecked with the original as its cause.
            throw new IllegalStateException(e.getMessage(), e);
        }
        return Unit.INSTANCE;
    }
}
