// Stand-in for a player's video frame release helper: the frame time it was given and the updates it ran.
package media;

import java.util.ArrayList;
import java.util.List;

public class MediaController {
    public volatile long frameTimeUs;
    public final List<Long> updates = new ArrayList<>();

    public void update(boolean force) {
        updates.add(frameTimeUs);
    }
}
