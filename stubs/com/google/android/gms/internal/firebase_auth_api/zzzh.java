// Stand-in for Firebase Auth's internal parse exception (firebase-auth is not served).
package com.google.android.gms.internal.firebase_auth_api;

public class zzzh extends RuntimeException {
    public zzzh(String message, Throwable cause) {
        super(message, cause);
    }
}
