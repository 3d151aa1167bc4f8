// Stands in for Firebase Auth's resolver continuation: passes the sign-in result or its failure on.
package vf;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class a_2 implements Continuation<Object, Task<Object>> {
    public final Object resolver;
    public final int kind;

    public a_2(Object resolver, int kind) {
        this.resolver = resolver;
        this.kind = kind;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        return task.isSuccessful() ? Tasks.forResult(task.getResult()) : Tasks.forException(task.getException());
    }
}
