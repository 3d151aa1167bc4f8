// Stand-in for Firebase's app instance: its context and the key that names its files.
package appcore;

import android.content.Context;

public class AppInstance {
    public final Context applicationContext;
    private final String name;
    private final String appId;

    public AppInstance(Context context, String name, String appId) {
        this.applicationContext = context.getApplicationContext();
        this.name = name;
        this.appId = appId;
    }

    public void checkNotDeleted() {
        // An app instance here is never deleted.
    }

    public String persistenceKey() {
        // Joins raw values; Firebase Base64-encodes the name and id first.
        return name + "+" + appId;
    }
}
