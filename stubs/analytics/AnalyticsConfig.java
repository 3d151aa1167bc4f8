// Stand-in for the session-replay SDK's Android configuration: its logger and masking options.
package analytics;

import core.ReplayConfig;

public class AnalyticsConfig extends ReplayConfig {
    public final SessionReplay sessionReplay = new SessionReplay();

    public static class SessionReplay {
        public boolean maskAllTextInputs = true;
        public boolean maskAllImages = true;
    }
}
