// Stands in for the ML library's handler under its R8 name.
package com.google.android.gms.internal.mlkit_common;

import android.os.Handler;
import android.os.Looper;

public class zza extends Handler {
  public zza(Looper looper) {
    super(looper);
  }
}
