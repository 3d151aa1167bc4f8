// Stand-in for the session-replay SDK's screenshot masker as the Compose scan sees it: its config.
package replay;

import analytics.AnalyticsConfig;

public class ComposeWidgetScanner {
    public final AnalyticsConfig config;

    public ComposeWidgetScanner(AnalyticsConfig config) {
        this.config = config;
    }
}
