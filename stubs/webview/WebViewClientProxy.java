// Stand-in for the web-view plugin's WebViewClient: its API, which hears of the view's errors on the
// main thread.
package webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import app.common.DispatchRunnable;
import executors.MainExecutors;

public class WebViewClientProxy extends WebViewClient {
    public final WebViewClientApi api;

    public WebViewClientProxy(WebViewClientApi api) {
        this.api = api;
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        MainExecutors.main().post(new DispatchRunnable(this, view, request, response, 14));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        MainExecutors.main().post(new DispatchRunnable(this, view, request, error, 15));
    }
}
