// Stand-in for the measurement SDK's feature switch for deferred deep-link campaign fields.
package com.google.android.gms.internal.measurement;

public final class zzov {
    public static boolean enabled;

    public static boolean zza() {
        return enabled;
    }
}
