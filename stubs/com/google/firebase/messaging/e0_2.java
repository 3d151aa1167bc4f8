// Stands in for Firebase Messaging's pending send: the task source that completes it.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

public class e0_2 {
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();
}
