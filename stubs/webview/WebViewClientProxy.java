// Stand-in for the web-view plugin's WebViewClient: its API.
package webview;

public class WebViewClientProxy {
    public static final int STATE = 0;
    public final WebViewClientApi api;

    public WebViewClientProxy(WebViewClientApi api) {
        this.api = api;
    }
}
