// Stand-in for the web-view plugin's WebViewClient API: its registrar, and the HTTP errors it sends
// to Dart.
package webview;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import executors.MainExecutors;
import replies.ResultHandler;
import support.PigeonChannel;

public class WebViewClientApi {
    public final ProxyRegistrar registrar;

    public WebViewClientApi(ProxyRegistrar registrar) {
        this.registrar = registrar;
    }

    public void onReceivedHttpError(Object client, WebView webView, WebResourceRequest request, WebResourceResponse response,
            ResultHandler callback) {
        String name = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedHttpError";
        new PigeonChannel(registrar.messenger, name, registrar.codec(), null)
                .send(MainExecutors.listOf(client, webView, request, response), new ChannelReply(0, name, callback));
    }
}
