// Stands in for the web-view plugin's chrome client.
package mm;

import android.webkit.WebChromeClient;

public final class s_2 extends WebChromeClient {
    public final t_2 api;

    public s_2(t_2 api) {
        this.api = api;
    }
}
