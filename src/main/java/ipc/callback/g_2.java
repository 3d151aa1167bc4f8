package ipc.callback;

import android.os.Bundle;

/** Receives a result code and its data, sent from another component. */
public interface g_2 {
  void a(int resultCode, Bundle resultData);
}
