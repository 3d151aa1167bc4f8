// Stands in for a Play services measurement flag; with no Play services here, the flag keeps its default, off.
package com.google.android.gms.internal.measurement;

public final class zzpt {
    public static boolean zzb() {
        return false;
    }
}
