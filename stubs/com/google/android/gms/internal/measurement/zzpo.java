// Stands in for a Play services flag holder: one shared instance of the flags.
package com.google.android.gms.internal.measurement;

public final class zzpo {
    private static final zzpo FLAGS = new zzpo();

    public static zzpo zzb() {
        return FLAGS;
    }
}
