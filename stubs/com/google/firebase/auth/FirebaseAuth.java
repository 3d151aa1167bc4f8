// Stand-in for Firebase Auth's entry point (firebase-auth is not served): one per app, with its API client, app, tenant and signed-in user.
package com.google.firebase.auth;

import com.google.android.gms.internal.firebase_auth_api.zzabj;
import java.util.HashMap;

public class FirebaseAuth {
    private static final HashMap<kg.h_2, FirebaseAuth> INSTANCES = new HashMap<>();
    public final zzabj e = new zzabj();
    public final kg.h_2 a;
    public String k;
    public String currentUserId;

    public FirebaseAuth() {
        this(null);
    }

    private FirebaseAuth(kg.h_2 app) {
        this.a = app;
    }

    public static synchronized FirebaseAuth getInstance(kg.h_2 app) {
        return INSTANCES.computeIfAbsent(app, FirebaseAuth::new);
    }
}
