// Stands in for Play services' value supplier.
package com.google.android.gms.internal.mlkit_vision_barcode_bundled;

public interface zzeg {
    Object zza();
}
