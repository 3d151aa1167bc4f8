// Stands in for the auth plugin's phone-auth info: verification id and SMS code.
package io.flutter.plugins.firebase.auth;

public final class o0_2 {
    public final String a;
    public final String b;

    public o0_2(String verificationId, String smsCode) {
        this.a = verificationId;
        this.b = smsCode;
    }
}
