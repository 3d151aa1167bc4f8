// Stands in for Play services measurement flags; with no Play services here, they keep their default, off.
package com.google.android.gms.internal.measurement;

public final class zzpn {
    public static boolean zzf() {
        return false;
    }

    public static boolean zzh() {
        return false;
    }
}
