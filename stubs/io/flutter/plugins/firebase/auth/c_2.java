// Stands in for the auth plugin's completion listener: replies with the task's result or its error.
package io.flutter.plugins.firebase.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class c_2 implements OnCompleteListener<Object> {
    private final m_2 result;
    public final int kind;

    public c_2(m_2 result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        result.a(task.isSuccessful() ? task.getResult() : lp.f0_2.g0(task.getException()));
    }
}
