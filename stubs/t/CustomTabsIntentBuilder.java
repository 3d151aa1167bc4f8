// Stand-in for the browser library's custom tab builder under the name the sign-in code uses; it
// hands on to the served library.
package t;

public class CustomTabsIntentBuilder {
    public CustomTabsIntent build() {
        return new CustomTabsIntent(new androidx.browser.customtabs.CustomTabsIntent.Builder().build());
    }
}
