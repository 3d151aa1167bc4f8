// Stands in for a Play services flag holder: one shared instance of the flags.
package com.google.android.gms.internal.measurement;

public final class zzpb {
    private static final zzpb FLAGS = new zzpb();

    public static zzpb zzb() {
        return FLAGS;
    }
}
