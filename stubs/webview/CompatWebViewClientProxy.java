// Stand-in for the web-view plugin's compat WebViewClient: its API.
package webview;

public class CompatWebViewClientProxy {
    public final WebViewClientApi api;

    public CompatWebViewClientProxy(WebViewClientApi api) {
        this.api = api;
    }
}
