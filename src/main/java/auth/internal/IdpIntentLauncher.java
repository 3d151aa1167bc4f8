/*
 * Opens a sign-in Uri produced by a completed task from the host activity. Mode 0 treats the host
 * as a GenericIdpActivity and any other mode as a RecaptchaActivity. Both branches follow the same
 * path. If some activity resolves a plain VIEW intent, the Uri opens in a Custom Tab when a Custom
 * Tabs service is installed, and otherwise in a browser VIEW intent tagged with the package name.
 * If nothing resolves, an error is logged and the host and package name are passed to zzadk.zzb.
 * The Uri is read only after these checks, so the task must yield a Uri.
 */
package auth.internal;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.internal.firebase_auth_api.zzadk;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.RecaptchaActivity;

import java.util.List;

public final class IdpIntentLauncher implements OnCompleteListener {
    /**
     * Chooses the cast applied to host: 0 casts to GenericIdpActivity, any other value to
     * RecaptchaActivity. A host of the wrong type throws ClassCastException at that cast.
     */
    public final int mode;

    public final FragmentActivity host;

    /**
     * Used as the browser application id extra on the browser fallback and passed to zzadk.zzb
     * when no VIEW handler exists.
     */
    public final String packageName;

    public IdpIntentLauncher(final FragmentActivity host, final String packageName, int mode) {
        this.mode = mode;
        this.host = host;
        this.packageName = packageName;
    }

    @Override
    public final void onComplete(final Task task) {
        // Holds the result of two checks in turn: first whether a data-less VIEW intent resolves,
        // then whether any Custom Tabs service exists.
        boolean available = false;
        FragmentActivity host = this.host;
        switch (this.mode) {
            case 0: {
                host = (GenericIdpActivity) host;
                final Intent viewIntent = new Intent("android.intent.action.VIEW");
                // resolveActivity returns null when no activity matches, so available stays false
                // and control goes to the error branch.
                if (host.getPackageManager().resolveActivity(viewIntent, 0) != null) {
                    available = true;
                }
                if (available) {
                    final List customTabsServices = host.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
                    // A null or empty service list sends the Uri to the plain browser intent
                    // instead of a Custom Tab.
                    if (customTabsServices != null && !customTabsServices.isEmpty()) {
                        available = true;
                    }
                    else {
                        available = false;
                    }
                    if (available) {
                        final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a custom chrome tab.");
                        // task.getResult() is called without checking isSuccessful, so a failed
                        // task throws here instead of opening anything.
                        customTabsIntent.intent.setData((Uri)task.getResult());
                        ContextCompat.startActivity(host, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
                    }
                    else {
                        final Intent browserIntent = new Intent("android.intent.action.VIEW", (Uri)task.getResult());
                        // This extra names the calling app to the browser that receives the VIEW
                        // intent.
                        browserIntent.putExtra("com.android.browser.application_id", packageName);
                        Log.i("GenericIdpActivity", "Opening IDP Sign In link in a browser window.");
                        // NO_HISTORY keeps the opened page off the back stack, and NEW_TASK
                        // launches it in its own task.
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        host.startActivity(browserIntent);
                    }
                }
                else {
                    Log.e("GenericIdpActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                    zzadk.zzb(host, packageName);
                }
                break;
            }
            default: {
                final RecaptchaActivity recaptchaActivity = (RecaptchaActivity) host;
                recaptchaActivity.getClass();
                final Intent viewIntent = new Intent("android.intent.action.VIEW");
                if (recaptchaActivity.getPackageManager().resolveActivity(viewIntent, 0) != null) {
                    available = true;
                }
                if (available) {
                    final List customTabsServices = recaptchaActivity.getPackageManager().queryIntentServices(new Intent("android.support.customtabs.action.CustomTabsService"), 0);
                    if (customTabsServices != null && !customTabsServices.isEmpty()) {
                        available = true;
                    }
                    else {
                        available = false;
                    }
                    if (available) {
                        final CustomTabsIntent customTabsIntent = new CustomTabsIntent.Builder().build();
                        // Unlike mode 0, the Custom Tab intent here also gets NO_HISTORY and
                        // NEW_TASK, and no info log is written.
                        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        customTabsIntent.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        customTabsIntent.intent.setData((Uri)task.getResult());
                        ContextCompat.startActivity(recaptchaActivity, customTabsIntent.intent, customTabsIntent.startAnimationBundle);
                    }
                    else {
                        final Intent browserIntent = new Intent("android.intent.action.VIEW", (Uri)task.getResult());
                        browserIntent.putExtra("com.android.browser.application_id", packageName);
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        browserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        recaptchaActivity.startActivity(browserIntent);
                    }
                }
                else {
                    // Mode 0's fallback is repeated here, logged under the RecaptchaActivity tag.
                    Log.e("RecaptchaActivity", "Device cannot resolve intent for: android.intent.action.VIEW");
                    zzadk.zzb(recaptchaActivity, packageName);
                }
                break;
            }
        }
    }
}
