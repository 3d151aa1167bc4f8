// Stand-in for Navigation's back-stack entry, holding what it is created with.
package y8;

import android.content.Context;
import android.os.Bundle;

import app.functions.NavViewModelStoreProvider;
import app.functions.NavDestination;

/**
 * Just stores these values; Navigation's entry also owns a lifecycle, view-model store and saved
 * state.
 */
public final class k_2 {
    public final Context context;
    public final NavDestination destination;
    public final Bundle arguments;
    public final androidx.lifecycle.r_2 hostLifecycleState;
    public final NavViewModelStoreProvider viewModelStoreProvider;
    public final String id;
    public final Bundle savedState;

    public k_2(Context context, NavDestination destination, Bundle arguments, androidx.lifecycle.r_2 hostLifecycleState, NavViewModelStoreProvider viewModelStoreProvider, String id, Bundle savedState) {
        this.context = context;
        this.destination = destination;
        this.arguments = arguments;
        this.hostLifecycleState = hostLifecycleState;
        this.viewModelStoreProvider = viewModelStoreProvider;
        this.id = id;
        this.savedState = savedState;
    }
}
