// Stands in for Firebase Auth's phone credential.
package sg;

public final class z_2 {
    public final String verificationId;
    public final String smsCode;

    private z_2(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    /** getCredential. */
    public static z_2 s(String verificationId, String smsCode) {
        return new z_2(verificationId, smsCode);
    }
}
