// Stand-in for Firebase Auth's reCAPTCHA verifier (not served; no reCAPTCHA service here): the
// verification it is handed fails at once.
package ik;

import android.app.Activity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;

public class RecaptchaVerifier {
    public static void verifyWithRecaptcha(FirebaseAuth auth, Activity activity, TaskCompletionSource taskSource) {
        taskSource.setException(new IllegalStateException("reCAPTCHA verification is not available"));
    }
}
