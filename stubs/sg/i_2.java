// Stands in for Firebase Auth's sign-in callback: records the signed-in user on its auth instance.
package sg;

import com.google.firebase.auth.FirebaseAuth;

public final class i_2 {
    private final FirebaseAuth auth;

    public i_2(FirebaseAuth auth) {
        this.auth = auth;
    }

    public void signedIn(String userId) {
        auth.currentUserId = userId;
    }
}
