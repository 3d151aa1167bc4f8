// Stands in for Firebase Messaging's service flags (type only).
package com.google.firebase.messaging;

public final class d0_2 {
    public static final int b = 0;
}
