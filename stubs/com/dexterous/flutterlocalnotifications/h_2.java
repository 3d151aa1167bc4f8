// Stand-in for the notifications plugin's permission-request listener.
package com.dexterous.flutterlocalnotifications;

public interface h_2 {
    void n(boolean granted);

    void k();
}
