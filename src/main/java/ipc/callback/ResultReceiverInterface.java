/*
 * Binder interface whose descriptor replaces each '$' with '.'.
 */
package ipc.callback;

import android.os.IInterface;

public interface ResultReceiverInterface extends IInterface {

    String DESCRIPTOR = "android$support$v4$os$IResultReceiver2".replace('$', '.');

    void onResult();
}
