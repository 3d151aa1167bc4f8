// Stand-in for the media player's event dispatch: tells the holder's listener that its decoder was disabled.
package playback;

import app.support.ObjectHolder;
import decoder.DecoderEventListener;
import decoder.DecoderStats;

public class StatsDispatchTask implements Runnable {
    private final ObjectHolder holder;
    private final DecoderStats stats;

    public StatsDispatchTask(ObjectHolder holder, DecoderStats stats, int kind) {
        this.holder = holder;
        this.stats = stats;
    }

    @Override
    public void run() {
        ((DecoderEventListener) holder.aux).onDisabled(stats);
    }
}
