// Stand-in for the app-side listener of messages that a page posts.
package webmessage;

import android.net.Uri;
import android.webkit.WebView;

import webpeer.Peer;

public interface MessageListener {
    void onPostMessage(WebView view, WebMessage message, Uri sourceOrigin, boolean isMainFrame, Peer replyProxy);
}
