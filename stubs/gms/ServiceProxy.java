// Stand-in for a Play services client-side service proxy; public doors onto the base class's
// protected parcel calls.
package gms;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import com.google.android.gms.internal.base.zaa;

public class ServiceProxy extends zaa {
    public ServiceProxy(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }

    public Parcel obtainParcel() {
        return zaa();
    }

    public void transactOneWay(int code, Parcel data) throws RemoteException {
        zac(code, data);
    }
}
