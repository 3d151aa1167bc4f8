// Stands in for ML Kit's error details of a common event: the code it records.
package com.google.android.gms.internal.mlkit_common;

public class zzbk {
    private int code;

    public void zza(int code) {
        this.code = code;
    }

    public Object zzb() {
        return "common:" + code;
    }
}
