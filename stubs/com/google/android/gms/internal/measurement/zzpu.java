// Stands in for a Play services flag holder: one shared instance of the flags.
package com.google.android.gms.internal.measurement;

public final class zzpu {
    private static final zzpu FLAGS = new zzpu();

    public static zzpu zzf() {
        return FLAGS;
    }
}
