// Stands in for Firebase Messaging's wakeful intent bookkeeping: completes a delivered intent.
package com.google.firebase.messaging;

import android.content.Intent;

public final class c0_2 {
    public static void b(Intent intent) {
        intent.putExtra("completed", true);
    }
}
