// Stands in for Firebase Auth's TOTP multi-factor assertion.
package sg;

public final class h0_2 extends u_2 {
    public final String oneTimePassword;

    public h0_2(String oneTimePassword) {
        this.oneTimePassword = oneTimePassword;
    }
}
