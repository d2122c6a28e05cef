// Stand-in for androidx.webkit's web message port, made over the WebView's port handler.
package androidx.appcompat.widget;

import java.lang.reflect.InvocationHandler;

public class z_2 {
    public final InvocationHandler handler;

    public z_2(InvocationHandler handler) {
        this.handler = handler;
    }
}
