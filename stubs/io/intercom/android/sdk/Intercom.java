// Stand-in for the Intercom SDK's client (not served; no Intercom server here): each call reports
// success, or the error that failWith is set to give.
package io.intercom.android.sdk;

import io.intercom.android.sdk.identity.Registration;

public class Intercom {
    private static final Intercom CLIENT = new Intercom();
    public IntercomError failWith;

    public static Intercom client() {
        return CLIENT;
    }

    public void loginIdentifiedUser(Registration registration, IntercomStatusCallback callback) {
        report(callback);
    }

    public void loginUnidentifiedUser(IntercomStatusCallback callback) {
        report(callback);
    }

    public void updateUser(UserAttributes attributes, IntercomStatusCallback callback) {
        report(callback);
    }

    private void report(IntercomStatusCallback callback) {
        if (failWith == null) {
            callback.onSuccess();
        } else {
            callback.onFailure(failWith);
        }
    }
}
