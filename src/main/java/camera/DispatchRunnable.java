/*
 * Runs on a thread pool and finds the content providers that answer the emoji font load action,
 * passing the first match's provider info to the callback. A kind other than 8 does no work but
 * still shuts the pool down. Failures, an empty result included, go to the callback's onFailed
 * instead of leaving run.
 */
package camera;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import app.bridge.DelegatingAdapter;
import support.BridgeCallback;

/**
 * Kind 8 loads the emoji font provider through the owner's context and tells the callback. The
 * pool is shut down in every case.
 */
public class DispatchRunnable implements Runnable {
    private final DelegatingAdapter owner;
    private final BridgeCallback callback;
    private final ThreadPoolExecutor pool;
    private final int kind;

    public DispatchRunnable(DelegatingAdapter owner, BridgeCallback callback, ThreadPoolExecutor pool, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.pool = pool;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            if (kind == 8) {
                // owner.target must be a Context here; any other type makes the cast fail, and
                // that failure also reaches onFailed.
                List<ResolveInfo> providers = ((Context) owner.target).getPackageManager()
                        .queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
                // An empty list becomes an exception, so it reaches onFailed by the same path as a
                // failed lookup.
                if (providers.isEmpty()) {
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                }
                callback.onLoaded(providers.get(0).providerInfo);
            }
        } catch (Throwable t) {
            callback.onFailed(t);
        } finally {
            // The shutdown sits in finally so the pool winds down after this task whether it
            // loaded, failed or did nothing.
            pool.shutdown();
        }
    }
}
