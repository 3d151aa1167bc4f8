// Stands in for ML Kit's error details of a vision event: the code it records.
package com.google.android.gms.internal.mlkit_vision_common;

public class zzae {
    private int code;

    public void zza(int code) {
        this.code = code;
    }

    public Object zzb() {
        return "vision:" + code;
    }
}
