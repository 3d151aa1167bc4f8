// Stand-in for a Play services remote service: for call 2 it reads the callback and the request
// and answers the callback with the request's value.
package gms;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.base.zac;

public class LocalService extends Binder {
    private final String descriptor;

    public LocalService(String descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code != 2) {
            return false;
        }
        data.enforceInterface(descriptor);
        IBinder callback = data.readStrongBinder();
        ServiceRequest request = (ServiceRequest) zac.zaa(data, ServiceRequest.CREATOR);
        Parcel answer = Parcel.obtain();
        try {
            answer.writeInterfaceToken(TaskResultCallback.DESCRIPTOR);
            answer.writeString(request == null ? null : request.value);
            callback.transact(1, answer, null, FLAG_ONEWAY);
        } finally {
            answer.recycle();
        }
        return true;
    }
}
