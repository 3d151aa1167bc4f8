// Stands in for Firebase's app: one instance per name.
package kg;

import java.util.HashMap;

public final class h_2 {
    private static final HashMap<String, h_2> APPS = new HashMap<>();
    public final String name;

    private h_2(String name) {
        this.name = name;
    }

    public static synchronized h_2 f(String name) {
        // Any name gets an app on first use here, whereas FirebaseApp throws for a name never
        // initialized.
        return APPS.computeIfAbsent(name, h_2::new);
    }
}
