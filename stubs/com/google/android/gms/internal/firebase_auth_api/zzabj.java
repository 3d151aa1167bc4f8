// Stands in for Firebase Auth's API client (the auth server is not rebuilt): a second-factor sign-in succeeds for the user it names.
package com.google.android.gms.internal.firebase_auth_api;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class zzabj {
    public Task<Object> zza(kg.h_2 app, Object session, sg.e0_2 assertion, String userId, sg.i_2 callback) {
        callback.signedIn(userId);
        return Tasks.forResult(userId);
    }

    public Task<Object> zza(kg.h_2 app, Object session, sg.h0_2 assertion, String userId, String tenantId, sg.i_2 callback) {
        callback.signedIn(userId);
        return Tasks.forResult(userId);
    }
}
