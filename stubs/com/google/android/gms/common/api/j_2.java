// Stand-in name for Play services' ApiException.
package com.google.android.gms.common.api;

public class j_2 extends ApiException {
    public j_2(Status status) {
        super(status);
    }
}
