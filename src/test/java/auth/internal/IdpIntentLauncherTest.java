/*
 * Checks how the launcher opens a sign-in page when the page task succeeds. With a custom-tabs
 * service present the page opens in a tab that carries a session. With only a view handler it
 * opens a plain browser window with the app id and no-history, new-task flags. With no handler
 * nothing starts and the host activity finishes.
 */
package auth.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.net.Uri;
import androidx.browser.customtabs.CustomTabsIntent;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.internal.GenericIdpActivity;
import com.google.firebase.auth.internal.RecaptchaActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IdpIntentLauncherTest {
    private static final Uri PAGE = Uri.parse("https://idp.example/sign-in");
    /**
     * A mask used to test both flags at once: 0 means neither flag is set, and the full mask means
     * both are.
     */
    private static final int NO_HISTORY_NEW_TASK = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK;

    /**
     * Makes a fake package named "browser" resolve each given action, so the package manager sees
     * a handler for it.
     */
    private static void addBrowser(Activity host, String... actions) {
        for (String action : actions) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new ActivityInfo();
            // Both infos are filled in, so the same entry answers an activity query for
            // ACTION_VIEW and a service query for the custom-tabs action.
            info.serviceInfo = new ServiceInfo();
            info.activityInfo.packageName = info.serviceInfo.packageName = "browser";
            shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
        }
    }

    @Test
    public void signInPageOpensInACustomTab() {
        GenericIdpActivity host = Robolectric.buildActivity(GenericIdpActivity.class).setup().get();
        // The custom-tabs service action makes the launcher take the tab path.
        addBrowser(host, Intent.ACTION_VIEW, "android.support.customtabs.action.CustomTabsService");
        // Completing with a successful task hands the launcher the page Uri. The third argument is
        // 0 here and 1 in the reCAPTCHA case, each paired with its own host activity.
        new IdpIntentLauncher(host, "app.pkg", 0).onComplete(Tasks.forResult(PAGE));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PAGE, started.getData());
        assertTrue(started.hasExtra(CustomTabsIntent.EXTRA_SESSION));
        // A custom tab starts with neither NO_HISTORY nor NEW_TASK set.
        assertEquals(0, started.getFlags() & NO_HISTORY_NEW_TASK);
    }

    @Test
    public void recaptchaPageOpensInABrowserWindowWithoutTabs() {
        RecaptchaActivity host = Robolectric.buildActivity(RecaptchaActivity.class).setup().get();
        // Only ACTION_VIEW resolves, so no tab service exists and a plain browser intent is used.
        addBrowser(host, Intent.ACTION_VIEW);
        new IdpIntentLauncher(host, "app.pkg", 1).onComplete(Tasks.forResult(PAGE));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(PAGE, started.getData());
        // The package name given to the launcher comes back in the browser's application-id extra.
        assertEquals("app.pkg", started.getStringExtra("com.android.browser.application_id"));
        assertEquals(NO_HISTORY_NEW_TASK, started.getFlags() & NO_HISTORY_NEW_TASK);
    }

    @Test
    public void withNoBrowserTheSignInEnds() {
        GenericIdpActivity host = Robolectric.buildActivity(GenericIdpActivity.class).setup().get();
        // No resolve info is registered, so nothing can show the page.
        new IdpIntentLauncher(host, "app.pkg", 0).onComplete(Tasks.forResult(PAGE));
        assertNull(shadowOf(host).getNextStartedActivity());
        assertTrue(host.isFinishing());
    }
}
