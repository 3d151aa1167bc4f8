// Stands in for Play services' string helper.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzag {
    private zzag() {}

    /** nullToEmpty. */
    public static String zzb(String value) {
        return value == null ? "" : value;
    }
}
