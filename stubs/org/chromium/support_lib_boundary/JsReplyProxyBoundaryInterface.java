// Stand-in for androidx.webkit's boundary to the JavaScript reply proxy; the WebView hands it in.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

public interface JsReplyProxyBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creator);

    void postMessage(String message);
}
