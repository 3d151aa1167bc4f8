// Stands in for a Play services flag holder: one shared instance of the flags.
package com.google.android.gms.internal.measurement;

public final class zzng {
    private static final zzng FLAGS = new zzng();

    public static zzng zzaw() {
        return FLAGS;
    }
}
