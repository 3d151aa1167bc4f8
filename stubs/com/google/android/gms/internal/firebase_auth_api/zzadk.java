// Stand-in for Firebase Auth's internal web sign-in helper (firebase-auth is not served): with no
// browser to open, the pending sign-in ends cancelled and its activity finishes.
package com.google.android.gms.internal.firebase_auth_api;

import android.app.Activity;

public final class zzadk {
    public static void zzb(Activity activity, String packageName) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
