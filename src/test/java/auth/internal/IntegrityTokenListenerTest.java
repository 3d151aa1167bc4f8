/*
 * Feeds integrity-token tasks to the listener and reads the task it settles. A non-empty token
 * completes that task with a result carrying the token. A failed task and an empty token both fail
 * it with IllegalStateException.
 */
package auth.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.google.firebase.auth.FirebaseAuth;
import ik.RecaptchaVerifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntegrityTokenListenerTest {
    /**
     * Builds a listener with fresh collaborators and null as the last argument, runs onComplete on
     * the given integrity task, and returns the task of the source the listener must settle.
     */
    private static Task<Object> complete(Task<IntegrityTokenResponse> integrity) {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        new IntegrityTokenListener(new RecaptchaVerifier(), source, new FirebaseAuth(), new AnalyticsListener(), null)
                .onComplete(integrity);
        return source.getTask();
    }

    private static IntegrityTokenResponse response(String token) {
        // A minimal response: only token() matters to the listener, and showDialog returns null
        // because it is never reached here.
        return new IntegrityTokenResponse() {
            @Override
            public String token() {
                return token;
            }

            @Override
            public Task<Integer> showDialog(Activity activity, int code) {
                return null;
            }
        };
    }

    @Test
    public void integrityTokenSettlesTheTask() {
        // On success the result is an IntegrityTokenResultBuilder.Result whose token field holds
        // the token text unchanged.
        assertEquals("tok", ((IntegrityTokenResultBuilder.Result) complete(Tasks.forResult(response("tok"))).getResult()).token);
    }

    @Test
    public void failedOrEmptyTokenFallsBackToRecaptcha() {
        // A failed integrity task does not pass its own exception along; the settled task fails
        // with IllegalStateException instead.
        assertTrue(complete(Tasks.forException(new Exception("no Play Store"))).getException() instanceof IllegalStateException);
        // An empty token string is treated the same way as a failure.
        assertTrue(complete(Tasks.forResult(response(""))).getException() instanceof IllegalStateException);
    }
}
