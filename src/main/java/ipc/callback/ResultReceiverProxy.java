/*
 * Wraps an IBinder as a ResultReceiverInterface: asBinder returns the wrapped binder, and onResult
 * always throws UnsupportedOperationException.
 */
package ipc.callback;

import android.os.IBinder;

public final class ResultReceiverProxy implements ResultReceiverInterface {
    public final IBinder binder;

    public ResultReceiverProxy(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }

    @Override
    public void onResult() {
        throw new UnsupportedOperationException();
    }
}
