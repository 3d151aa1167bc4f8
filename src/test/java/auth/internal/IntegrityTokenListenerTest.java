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
    private final TaskCompletionSource<Object> source = new TaskCompletionSource<>();

    private void complete(Task<IntegrityTokenResponse> integrity) {
        new IntegrityTokenListener(new RecaptchaVerifier(), source, new FirebaseAuth(), new AnalyticsListener(), null)
                .onComplete(integrity);
    }

    private static IntegrityTokenResponse response(String token) {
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
        complete(Tasks.forResult(response("tok")));
        assertEquals("tok", ((IntegrityTokenResultBuilder.Result) source.getTask().getResult()).token);
    }

    @Test
    public void failedOrEmptyTokenFallsBackToRecaptcha() {
        complete(Tasks.forException(new Exception("no Play Store")));
        assertTrue(source.getTask().getException() instanceof IllegalStateException);
        TaskCompletionSource<Object> second = new TaskCompletionSource<>();
        new IntegrityTokenListener(new RecaptchaVerifier(), second, null, null, null).onComplete(Tasks.forResult(response("")));
        assertTrue(second.getTask().getException() instanceof IllegalStateException);
    }
}
