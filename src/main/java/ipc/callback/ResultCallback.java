/*
 * Its single abstract method lets a Java lambda serve as one.
 */
package ipc.callback;

import android.os.Bundle;

/** Receives a result code and its data, sent from another component. */
public interface ResultCallback {
  void onReceiveResult(int resultCode, Bundle resultData);
}
