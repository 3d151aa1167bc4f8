// Stand-in for the Flutter engine's activity binding: the activity, and the listeners that its
// activity and permission results reach.
package embedding;

import android.app.Activity;
import android.content.Intent;
import java.util.ArrayList;
import java.util.List;
import lifecycle.ActivityBinding;
import permissions.PermissionsResultListener;
import xl.t_2;

public class ActivityBindingImpl implements ActivityBinding {
    public final Activity activity;
    /**
     * A list, so a listener added twice hears each result twice; Flutter's binding keeps a set,
     * which holds it once.
     */
    private final List<t_2> resultListeners = new ArrayList<>();
    private final List<PermissionsResultListener> permissionListeners = new ArrayList<>();

    public ActivityBindingImpl(Activity activity) {
        this.activity = activity;
    }

    public void addResultListener(t_2 listener) {
        resultListeners.add(listener);
    }

    public void removeResultListener(t_2 listener) {
        resultListeners.remove(listener);
    }

    public void addPermissionsResultListener(PermissionsResultListener listener) {
        permissionListeners.add(listener);
    }

    /** Every listener hears the result; true when any handled it. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = false;
        for (t_2 listener : new ArrayList<>(resultListeners)) {
            handled |= listener.onActivityResult(requestCode, resultCode, data);
        }
        return handled;
    }

    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean handled = false;
        for (PermissionsResultListener listener : new ArrayList<>(permissionListeners)) {
            handled |= listener.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        return handled;
    }
}
