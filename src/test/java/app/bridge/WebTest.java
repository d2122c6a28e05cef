/*
 * Checks the adapter's WebView-side roles: looking up the emoji font provider on a worker thread,
 * passing web messages and their ports to a listener, reporting supported features, and letting a
 * future take one completer. Messages are built from InvocationHandler lambdas that answer by
 * method name, and a static set of feature names, cleared after every test, decides whether typed
 * payloads are read.
 */
package app.bridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import concurrent.ResultCompleter;
import futures.ChainedFuture;
import messaging.MessageData;
import support.BridgeCallback;
import webfeatures.FeatureFlags;

@RunWith(RobolectricTestRunner.class)
public class WebTest {
    @After
    public void clearFeatures() {
        // The set is static, so a flag added in one test would otherwise change how later tests
        // read payloads.
        FeatureFlags.supported.clear();
    }

    private Object initialize() throws Exception {
        BlockingQueue<Object> heard = new LinkedBlockingQueue<>();
        // Both callbacks queue the outcome and then the calling thread, so the helper can check
        // which thread reported and that it then stopped.
        new DelegatingAdapter(RuntimeEnvironment.getApplication()).initialize(new BridgeCallback() {
            @Override
            public void onLoaded(Object result) {
                heard.add(result);
                heard.add(Thread.currentThread());
            }

            @Override
            public void onFailed(Throwable t) {
                heard.add(t);
                heard.add(Thread.currentThread());
            }
        });
        // Each poll waits up to 5 s; a missing callback gives null and fails at getName.
        Object result = heard.poll(5, TimeUnit.SECONDS);
        Thread worker = (Thread) heard.poll(5, TimeUnit.SECONDS);
        assertEquals("EmojiCompatInitializer", worker.getName());
        // The pool is shut down, so its lone worker ends long before its 15 s keep-alive.
        worker.join(5000);
        assertFalse(worker.isAlive());
        return result;
    }

    @Test
    public void initializeFindsTheEmojiFontProviderOrFails() throws Exception {
        // With nothing resolving the LOAD_EMOJI_FONT action, the result is a RuntimeException.
        assertTrue(initialize() instanceof RuntimeException);

        ResolveInfo resolved = new ResolveInfo();
        resolved.providerInfo = new ProviderInfo();
        resolved.providerInfo.authority = "fonts";
        // Once a provider with authority "fonts" resolves for that action, its ProviderInfo comes
        // back.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), resolved);
        assertEquals("fonts", ((ProviderInfo) initialize()).authority);
    }

    private MessageData post(int payloadType, List<String> replies) throws Exception {
        InvocationHandler port = (proxy, method, args) -> null;
        // The payload reports the requested type, "typed" as its string and bytes 1, 2 for any
        // other call.
        InvocationHandler payload = (proxy, method, args) -> switch (method.getName()) {
            case "getType" -> payloadType;
            case "getAsString" -> "typed";
            default -> new byte[] {1, 2};
        };
        InvocationHandler message = (proxy, method, args) -> switch (method.getName()) {
            case "getPorts" -> new InvocationHandler[] {port};
            case "getMessagePayload" -> payload;
            default -> "plain";
        };
        // getOrCreatePeer runs the creator it is given and returns its result; any other call,
        // here postMessage, records its text in replies.
        InvocationHandler reply = (proxy, method, args) -> method.getName().equals("getOrCreatePeer")
                ? ((Callable<?>) args[0]).call() : replies.add((String) args[0]);
        List<MessageData> got = new ArrayList<>();
        new DelegatingAdapter((messaging.MessageListener) (view, data, origin, mainFrame, replyProxy) -> {
            got.add(data);
            replyProxy.postMessage("reply");
        }, 0).onPostMessage(null, message, null, true, reply);
        // An empty list means the listener was never called for this message.
        if (got.isEmpty()) {
            return null;
        }
        assertSame(port, got.get(0).ports[0].handler);
        return got.get(0);
    }

    @Test
    public void webMessagesReachTheListenerWithPortsAndReplyProxy() throws Exception {
        List<String> replies = new ArrayList<>();
        // Without the array buffer flag the text comes from the message's getData, and the
        // listener's reply reaches the proxy.
        assertEquals("plain", post(1, replies).data);
        assertEquals(List.of("reply"), replies);

        // With the flag, type 0 is read as a string and type 1 as bytes with no text, while type 2
        // never reaches the listener.
        FeatureFlags.supported.add("WEB_MESSAGE_ARRAY_BUFFER");
        assertEquals("typed", post(0, replies).data);
        MessageData bytes = post(1, replies);
        assertArrayEquals(new byte[] {1, 2}, bytes.arrayBuffer);
        assertNull(bytes.data);
        assertNull(post(2, replies));
        assertArrayEquals(new String[] {"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"}, new DelegatingAdapter(0).getSupportedFeatures());
    }

    @Test
    public void setResultKeepsTheFirstCompleterOnly() {
        ChainedFuture future = new ChainedFuture();
        DelegatingAdapter adapter = new DelegatingAdapter(future, 0);
        ResultCompleter first = new ResultCompleter();
        // The first setResult returns "FutureChain[" plus the future's string; a second throws
        // IllegalStateException and leaves the first completer in place.
        assertEquals("FutureChain[" + future + "]", adapter.setResult(first));
        assertThrows(IllegalStateException.class, () -> adapter.setResult(new ResultCompleter()));
        assertSame(first, future.completer);
    }
}
