// Stand-in for the Flutter Firebase core plugin's answer to an app's initialization.
package coreplugin;

import appcore.AppOptions;

public class PigeonInitResult {
    public final String name;
    public final AppOptions options;

    public PigeonInitResult(String name, AppOptions options) {
        this.name = name;
        this.options = options;
    }
}
