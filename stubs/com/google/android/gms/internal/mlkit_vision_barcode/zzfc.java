// Stands in for ML Kit's error details of a barcode event: the format it records.
package com.google.android.gms.internal.mlkit_vision_barcode;

public class zzfc {
    private int format;

    public void zza(int format) {
        this.format = format;
    }

    public Object zzb() {
        return "barcode:" + format;
    }
}
