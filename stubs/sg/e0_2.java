// Stands in for Firebase Auth's phone multi-factor assertion.
package sg;

public final class e0_2 extends u_2 {
    public final z_2 credential;

    public e0_2(z_2 credential) {
        this.credential = credential;
    }
}
