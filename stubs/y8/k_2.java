// Stand-in for Navigation's back-stack entry, holding what it is created with.
package y8;

import android.content.Context;
import android.os.Bundle;

import app.functions.p0_2;
import app.functions.w_2;

public final class k_2 {
    public final Context context;
    public final w_2 destination;
    public final Bundle arguments;
    public final androidx.lifecycle.r_2 hostLifecycleState;
    public final p0_2 viewModelStoreProvider;
    public final String id;
    public final Bundle savedState;

    public k_2(Context context, w_2 destination, Bundle arguments, androidx.lifecycle.r_2 hostLifecycleState, p0_2 viewModelStoreProvider, String id, Bundle savedState) {
        this.context = context;
        this.destination = destination;
        this.arguments = arguments;
        this.hostLifecycleState = hostLifecycleState;
        this.viewModelStoreProvider = viewModelStoreProvider;
        this.id = id;
        this.savedState = savedState;
    }
}
