// Stand-in for the Flutter Firebase core plugin's background step that answers an initialized app.
package workers;

import appcore.CoreApp;
import com.google.android.gms.tasks.TaskCompletionSource;
import coreplugin.CorePlugin;
import coreplugin.PigeonInitResult;

/**
 * Gives only the app's name and options; Firebase core also sends plugin constants.
 */
public class AsyncAction implements Runnable {
    public final int kind;
    public final CorePlugin plugin;
    public final CoreApp app;
    public final TaskCompletionSource<PigeonInitResult> result;

    public AsyncAction(CorePlugin plugin, CoreApp app, TaskCompletionSource<PigeonInitResult> result, int kind) {
        this.kind = kind;
        this.plugin = plugin;
        this.app = app;
        this.result = result;
    }

    @Override
    public void run() {
        result.setResult(new PigeonInitResult(app.name, app.options));
    }
}
