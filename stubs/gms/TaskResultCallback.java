// Stand-in for a Play services result callback binder: the service's answer (a string) completes the task.
package gms;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import com.google.android.gms.tasks.TaskCompletionSource;

public class TaskResultCallback extends Binder implements IInterface {
    public static final String DESCRIPTOR = "gms.TaskResultCallback";
    private final TaskCompletionSource<Object> source;

    public TaskResultCallback(TaskCompletionSource<?> source, int kind) {
        this.source = (TaskCompletionSource<Object>) source;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        data.enforceInterface(DESCRIPTOR);
        source.setResult(data.readString());
        return true;
    }
}
