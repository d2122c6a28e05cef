/*
 * A callable that builds a reply proxy around a boundary object; any kind other than 2 yields
 * null. Each call makes a new proxy.
 */
package crashlytics;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import webfeatures.ReplyProxy;

/**
 * Kind 2 makes the ReplyProxy of a reply boundary.
 */
public class PeerFactory implements Callable<Object> {
    private final JsReplyProxyBoundaryInterface boundary;
    private final int kind;

    public PeerFactory(JsReplyProxyBoundaryInterface boundary, int kind) {
        this.boundary = boundary;
        this.kind = kind;
    }

    @Override
    public Object call() {
        return kind == 2 ? new ReplyProxy(boundary) : null;
    }
}
