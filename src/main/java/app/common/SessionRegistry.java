// Stand-in for a camera's capture-session registry: the sessions being closed, under its lock.
package app.common;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class SessionRegistry {
    public final Object lock = new Object();
    /**
     * Kept in insertion order, and each session can appear only once.
     */
    public final Set<CameraSession> closingSessions = new LinkedHashSet<>();
    /**
     * Records every onSessionClosed call in order, repeats included.
     */
    public final List<CameraSession> closed = new ArrayList<>();

    public void onSessionClosed(CameraSession session) {
        // Neither takes lock nor touches closingSessions.
        closed.add(session);
    }
}
