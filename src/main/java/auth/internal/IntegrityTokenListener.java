/*
 * Handles the result of a Play Integrity token request. A successful task with a non-empty token
 * completes taskSource with a result built from that token. In every other case the failure is
 * logged, and auth, activity and the same taskSource are handed to
 * RecaptchaVerifier.verifyWithRecaptcha. taskSource is therefore set here only on the success
 * path.
 */
package auth.internal;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.firebase.auth.FirebaseAuth;

import ik.RecaptchaVerifier;

public final class IntegrityTokenListener implements OnCompleteListener {
    public final RecaptchaVerifier recaptchaVerifier;
    public final TaskCompletionSource taskSource;
    public final FirebaseAuth auth;
    public final Activity activity;

    public IntegrityTokenListener(RecaptchaVerifier recaptchaVerifier, TaskCompletionSource taskSource, FirebaseAuth auth, AnalyticsListener analyticsListener, Activity activity) {
        this.recaptchaVerifier = recaptchaVerifier;
        this.taskSource = taskSource;
        this.auth = auth;
        this.activity = activity;
    }

    @Override
    public final void onComplete(final Task task) {
        recaptchaVerifier.getClass();
        // token() is read only when the task succeeded with a non-null response. An empty or null
        // token string is then treated the same as a failed task.
        boolean hasResult = task.isSuccessful() && task.getResult() != null;
        if (hasResult && !TextUtils.isEmpty(((IntegrityTokenResponse) task.getResult()).token())) {
            final String token = ((IntegrityTokenResponse) task.getResult()).token();
            IntegrityTokenResultBuilder integrityTokenResultBuilder = new IntegrityTokenResultBuilder();
            integrityTokenResultBuilder.token = token;
            taskSource.setResult(integrityTokenResultBuilder.build());
        }
        else {
            String errorMessage;
            if (task.getException() == null) {
                // A task can succeed and still yield an empty token. It then has no exception, so
                // the log line carries only its fixed text.
                errorMessage = "";
            }
            else {
                errorMessage = task.getException().getMessage();
            }
            // The message is appended directly after "Recaptcha" with no separator.
            Log.e("b", "Play Integrity Token fetch failed, falling back to Recaptcha" + errorMessage);
            RecaptchaVerifier.verifyWithRecaptcha(auth, activity, taskSource);
        }
    }
}
