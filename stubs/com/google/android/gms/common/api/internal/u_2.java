// Stands in for a Play services internal callback interface (marker).
package com.google.android.gms.common.api.internal;

public interface u_2 {
}
