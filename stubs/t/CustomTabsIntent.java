// Stand-in for the browser library's custom tab intent under the name the sign-in code uses; the
// served library builds it (see CustomTabsIntentBuilder).
package t;

import android.content.Intent;
import android.os.Bundle;

public class CustomTabsIntent {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    CustomTabsIntent(androidx.browser.customtabs.CustomTabsIntent built) {
        this.intent = built.intent;
        this.startAnimationBundle = built.startAnimationBundle;
    }
}
