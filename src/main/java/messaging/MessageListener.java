/*
 * Receives a web message posted to a WebView, with its source origin, whether it came from the
 * main frame, and a proxy to reply through.
 */
package messaging;

import android.net.Uri;
import android.webkit.WebView;

import webfeatures.ReplyProxy;

public interface MessageListener {
    void onPostMessage(WebView view, MessageData message, Uri sourceOrigin, boolean isMainFrame, ReplyProxy replyProxy);
}
