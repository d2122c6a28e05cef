/*
 * Routes many unrelated callback interfaces through one object whose int field kind records which
 * role it was built for and whose field target holds the object that role works on. Each
 * constructor fixes kind and target, and most instance methods cast target to the single type they
 * expect, so only the methods matching the construction-time role can run without a
 * ClassCastException. Several methods (onItemClick, onMenuChanged, onFailure, onSuccess, toString,
 * maybeClose) switch on kind to choose a branch. The cache methods forward to the CacheResolver
 * returned by getDelegate. setTarget can replace target later, which is how logBreadcrumb gets its
 * receiver.
 */
package app.bridge;

import android.content.ClipData;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.os.SystemClock;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.m2_2;
import androidx.appcompat.widget.p1_2;
import androidx.appcompat.widget.z_2;

import com.google.android.gms.tasks.Task;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.firebase.components.ComponentDiscoveryService;

import java.lang.reflect.InvocationHandler;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import camera.Dispatcher;
import camera.ForwardTarget;
import camera.ListenerEntry;
import camera.ListenerHolder;
import camera.Session;

import clips.ClipEntry;

import core.CacheKey;
import core.CacheResolver;
import core.CacheValue;
import core.ProcessingGroup;
import core.ProcessorLink;
import core.SurfaceEntry;
import core.SurfaceException;
import core.SurfaceRef;

import crashlytics.AnalyticsEventReceiver;
import crashlytics.BreadcrumbTask;
import crashlytics.CrashReporter;
import crashlytics.EventProxy;
import crashlytics.PeerFactory;
import crashlytics.TaskAwaiter;
import crashlytics.UncaughtHandlerTask;

import executors.PostingExecutor;

import guards.CloseGuard;

import logging.Logger;

import lookup.TypedRegistry;

import media.ImageHandle;

import messaging.MessageData;
import messaging.MessageListener;

import settings.SettingsProvider;

import store.NamedEntry;

import webfeatures.FeatureFlags;
import webfeatures.ReplyProxy;

import workarounds.DefaultWorkaround;
import workarounds.ExtraWorkaround;
import workarounds.Tracker;

/**
 * One instance serves only the interfaces whose methods match the type stored in target for its
 * kind; calling any other method casts target to the wrong type.
 */
public class DelegatingAdapter implements p1_2, m2_2, menu.MenuPresenterCallback, futures.ActionListener, ProcessorLink,
    concurrent.FutureCallbackListener, tasks.TaskCallback, viewcompat.ConfigListener, emoji.Releasable, WebMessageListenerBoundaryInterface, accessibility.ConnectionHandler, analytics.EventSink, breadcrumbs.BreadcrumbSink {
    /**
     * Copies every bundle key through params.get into a nested object, so a bundle {a=1} with name
     * "x" gives a string such as {"name":"x","parameters":{"a":1}}; a JSONException from put
     * propagates to the caller.
     */
    public static String eventToJson(Bundle params, String eventName) throws JSONException {
        JSONObject eventJson = new JSONObject();
        JSONObject paramJson = new JSONObject();
        for (String key : params.keySet()) {
            paramJson.put(key, params.get(key));
        }
        eventJson.put("name", eventName);
        eventJson.put("parameters", paramJson);
        return eventJson.toString();
    }
    /**
     * Role selector read by the kind-switching methods; for example 5 means a camera controller, 6
     * a session controller and 17 a ContentInfo wrapper.
     */
    public int kind;
    /**
     * Shared subject of every instance method; its runtime type must match what the method for the
     * current kind casts it to.
     */
    public Object target;
    /**
     * Kind 28 leaves target null, kinds 8 and 10 fetch a workaround from workarounds.Registry, and
     * kind 24 sets null explicitly. Every other value, for example 3, gets a fresh empty
     * ArrayDeque.
     */
    public DelegatingAdapter(int kind) {
        this.kind = kind;
        switch (kind) {
            case 28:break;
            case 8:
                target = workarounds.Registry.get(DefaultWorkaround.class);
                break;
            case 10:
                target = workarounds.Registry.get(ExtraWorkaround.class);
                break;
            case 24:
                target = null;
                break;
            default:
                target = new ArrayDeque<>();
        }
    }
    /**
     * Kind 9 stores the Tracker found in the registry; dispatchSetChanges skips its addition and
     * removal passes when that lookup yields null.
     */
    public DelegatingAdapter(TypedRegistry container) {
        kind = 9;
        target = container.get(Tracker.class);
    }
    /**
     * General form used when the caller already has the target; the kind must agree with the
     * target's type.
     */
    public DelegatingAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    /**
     * Kind 17 wraps a non-null ContentInfo, which the clip, flag, source and toString methods
     * read.
     */
    public DelegatingAdapter(final ContentInfo parent) {
        kind = 17;
        target = Objects.requireNonNull(parent);
    }
    /**
     * Kind 27 with the Class object itself as target.
     */
    public DelegatingAdapter() {
        this(ComponentDiscoveryService.class, 27);
    }
    public DelegatingAdapter(String id) {
        kind = 15;
        target = new NamedEntry(id);
    }
    /**
     * Stores the application-wide context rather than the context passed in.
     */
    public DelegatingAdapter(Context context) {
        kind = 19;
        target = context.getApplicationContext();
    }

    /**
     * Initialization runs off the calling thread; the pool is handed to the runnable together with
     * the callback.
     */
    @Override
    public final void initialize(support.BridgeCallback initCallback) {
        emoji.NamedThreadFactory threadFactory = new emoji.NamedThreadFactory("EmojiCompatInitializer", Process.THREAD_PRIORITY_DEFAULT);

        // With core size 0 and an unbounded queue, execute still starts one worker when none
        // exists, so queued tasks run one at a time on a single thread.
        final ThreadPoolExecutor pool =
                new ThreadPoolExecutor(
                        0 /* corePoolSize */,
                        1 /* maximumPoolSize */,
                        15L /* keepAliveTime */,
                        TimeUnit.SECONDS /* keepAliveTime unit */,
                        new LinkedBlockingDeque<Runnable>(),
                        threadFactory);
        // Lets an idle worker end after the 15-second keep-alive, so the pool keeps no thread
        // alive while it has no work.
        pool.allowCoreThreadTimeOut(true);

        pool.execute(
                new camera.DispatchRunnable(this,initCallback,pool,8));
    }

    @Override
    public final ClipData getClip2() {
        // Valid only for kind 17, where target is a ContentInfo.
        return ((ContentInfo)target).getClip();
    }

    @Override
    public final void enqueue(menu.MenuEntry entry, menu.MenuSnapshot snapshot) {
        ((menu.ToolbarHost)target).handler.removeCallbacksAndMessages(null /* all */);

        // Entries are matched by identity on their menu field; the first match wins.
        int count = ((menu.ToolbarHost)target).entries.size();
        int currentIndex = -1;
        for (int i = 0; i < count; i++) {
            if (entry == ((menu.ToolbarEntry)((menu.ToolbarHost)target).entries.get(i)).menu) {
                currentIndex = i;
                break;
            }
        }

        // A menu that is not in the host's list schedules nothing.
        if (currentIndex == -1) {
            return;
        }

        // nextEntry stays null for the last entry: with 3 entries and a match at index 2,
        // nextIndex 3 is not below 3.
        menu.ToolbarEntry nextEntry = null;
        final int nextIndex = currentIndex + 1;
        if (nextIndex < ((menu.ToolbarHost)target).entries.size()) {
            nextEntry = (menu.ToolbarEntry)((menu.ToolbarHost)target).entries.get(nextIndex);
        }

        // The entry is the post token and the time is 200 ms after now, so cancelPending can drop
        // this post by passing the same entry.
        menu.PostedAction doNext = new menu.PostedAction(this,nextEntry, snapshot, entry, 0);
        ((menu.ToolbarHost)target).handler.postAtTime(doNext, entry, SystemClock.uptimeMillis() + 200L);
    }

    /**
     * The view is moved only when r accepts it; otherwise it is left untouched and false is
     * returned.
     */
    @Override
    public final boolean dismissView(View view) {
        if (((SwipeDismissBehavior)target).r(view)) {
            // The layout direction decides which edge counts as the start.
            boolean rtl = viewcompat.LayoutDirections.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
            final int direction = ((SwipeDismissBehavior)target).d;
            // Direction 0 in RTL or direction 1 in LTR slides the view left. Any other pair,
            // including other direction values, slides it right.
            final boolean dismissToLeft =
                    (direction == 0 && rtl)
                            || (direction == 1 && !rtl);
            final int childWidth = view.getWidth();

            // The view is shifted by its full width, so a 300-pixel view moves by -300 or +300 and
            // ends fully off its original bounds.
            view.offsetLeftAndRight(dismissToLeft ? -childWidth : childWidth);
            view.setAlpha(0.0f);
            return true;
        }
        return false;
    }

    /**
     * Passes the interceptor straight to the CacheResolver held in target.
     */
    @Override
    public final void forward(ForwardTarget interceptor) {
        ((CacheResolver) target).forward(interceptor);
    }

    @Override
    public final boolean onItemClick(menu.MenuEntry item, MenuItem invoker) {
        return switch (kind) {
            // Kind 3 reads the ActionMenuView's S callback and, when it is set, walks the listener
            // set of the owner reached through it.
            case 3 -> {
                final androidx.appcompat.widget.p_2 itemInvokedCallback = ((ActionMenuView)target).S;
                if (itemInvokedCallback != null) {
                    Iterator iterator = ((listeners.ForwardingListener) itemInvokedCallback).owner.R0.b.iterator();
                    if (iterator.hasNext()) {
                        com.mbridge.msdk.video.bt.a.e_2.u(iterator.next());
                        throw null;
                    }
                }
                yield false;
            }
            // Any other kind casts target to Toolbar; getClass throws a NullPointerException when
            // target is null.
            default -> {
                ((Toolbar)target).getClass();
                yield false;
            }
        };
    }

    @Override
    public final Object resolve(CacheKey key, Object data) {
        return getDelegate().resolve(key, data);
    }

    @Override
    public final CacheValue lookup(CacheKey key) {
        return getDelegate().lookup(key);
    }

    @Override
    public final void logBreadcrumb(Bundle breadcrumbParams, String origin) {
        final AnalyticsEventReceiver deferredReceiver = (AnalyticsEventReceiver) target;
        if (deferredReceiver != null) {
            try {
                // The "$A$:" prefix is joined to the JSON text built by eventToJson.
                String serializedEvent = "$A$:" + eventToJson(breadcrumbParams, origin);
                EventProxy analyticsDeferredProxy = deferredReceiver.proxy;
                // The offset is measured from the proxy's start time, so a start at 1000 ms and a
                // current time of 1500 ms record 500.
                long millisSinceInit = System.currentTimeMillis() - analyticsDeferredProxy.startTimeMillis;
                CrashReporter crashlyticsCore = analyticsDeferredProxy.reporter;
                // The write is posted to the reporter's worker instead of running on the caller's
                // thread.
                crashlyticsCore.worker.post(new BreadcrumbTask(crashlyticsCore, millisSinceInit, serializedEvent));
            } catch (JSONException e) {
                // When serialization fails, the breadcrumb is dropped and only a warning is
                // logged.
                Log.w(
                        "FirebaseCrashlytics", "Unable to serialize Firebase Analytics event to breadcrumb.", null);
            }
        }
    }

    @Override
    public final int getPriority(Object presentation) {
        return ((ClipEntry)presentation).priority;
    }

    @Override
    public final int getFlags2() {
        return ((ContentInfo)target).getFlags();
    }

    /**
     * Notifies the holder's listener of one changed entry, first handling the additions that come
     * before it and afterwards the removals that come before it.
     */
    public final void dispatchSetChanges(ListenerEntry changedSet, ArrayList localAdditions, ArrayList localRemovals, ListenerHolder holder) {
        Tracker tracker = (Tracker) target;
        if (tracker != null) {
            // LinkedHashSet removes duplicate entries while keeping list order.
            Set<ListenerEntry> invalidated = new LinkedHashSet<>();
            Iterator<ListenerEntry> it = localAdditions.iterator();
            // Collects the entries before changedSet, compared by identity. With additions [A, B,
            // C] and changedSet B, only A is handled; if changedSet is absent, every entry is
            // collected.
            while (it.hasNext()) {
                ListenerEntry set = it.next();
                if (set == changedSet) {
                    break;
                }
                invalidated.add(set);
            }
            for (ListenerEntry set : invalidated) {
                set.handleAddition(set);
            }
        }
        // The dispatch happens even when target is null.
        Dispatcher.dispatch(holder.listener, changedSet);
        // The removal pass uses the same rule as the addition pass: only entries before changedSet
        // get handleRemoval.
        if (target != null) {
            Set<ListenerEntry> removed = new LinkedHashSet<>();
            Iterator<ListenerEntry> removalIter = localRemovals.iterator();
            while (removalIter.hasNext()) {
                ListenerEntry removedSet = removalIter.next();
                if (removedSet == changedSet) {
                    break;
                }
                removed.add(removedSet);
            }
            for (ListenerEntry removedSet : removed) {
                removedSet.handleRemoval(removedSet);
            }
        }
    }

    @Override
    public final boolean contains2(CacheKey key) {
        return getDelegate().contains2(key);
    }
    /**
     * Only kind 5 acts. It moves a controller in state 4 to state 5 once its session tracker
     * reports status 2; every other kind returns at once.
     */
    public final void maybeClose() {
        switch (kind) {
            case 5 -> {
                if (((camera.CameraController) target).sessionTracker.status == 2 &&
                        ((camera.CameraController) target).state == 4) {
                        ((camera.CameraController) target).setState(5);
                }
            }
        }
    }

    /**
     * Synchronizing on the reporter means concurrent uncaught exceptions are handled one at a
     * time.
     */
    public final void handleUncaught(SettingsProvider settings, Thread thread, Throwable exception) {
        CrashReporter reporter = (CrashReporter) target;
        synchronized (reporter) {
            String logMsg = "Handling uncaught exception \""
                    + exception
                    + "\" from thread "
                    + thread.getName();
            if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
                Log.d("FirebaseCrashlytics", logMsg, null);
            }
            long startTimeMs = System.currentTimeMillis();
            // The handling runs on the reporter's worker, and the start time taken just before is
            // passed to the task.
            Task handlingTask =
                    reporter.worker.submit(
                    new UncaughtHandlerTask(reporter,startTimeMs,exception,thread,settings));
            // Wait for exception processing to complete.
            try {
                // Blocks the failing thread until the task finishes, so the report is handled
                // before the thread continues.
                TaskAwaiter.await(handlingTask);
            } catch (TimeoutException e) {
                // Timeouts and other failures are only logged; nothing is rethrown to the crashing
                // thread.
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    @Override
    public final CacheResolver getDelegate() {
        return (CacheResolver) target;
    }

    @Override
    public final Set getKeys() {
        return getDelegate().getKeys();
    }

    /**
     * The web message listener and its array-buffer payloads are reported as supported.
     */
    @Override
    public final String[] getSupportedFeatures() {
        return new String[] {"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public final void cancelPending(menu.MenuEntry item, MenuItem invoker) {
        ((menu.ToolbarHost)target).handler.removeCallbacksAndMessages(item);
    }

    @Override
    public final boolean isEnabled(Object presentation) {
        return ((ClipEntry)presentation).enabled;
    }

    @Override
    public final void onMenuChanged(menu.MenuEntry currentItem) {
        switch (kind) {
            case 3 -> {
                final menu.MenuPresenterCallback menuCallback = ((ActionMenuView)target).N;
                if (menuCallback != null) {
                    menuCallback.onMenuChanged(currentItem);
                }
            }
            // Other kinds ask the Toolbar's presenter through n.L and k(); the listener set R0.b
            // is walked only when the presenter is null or k() returns false.
            default -> {
                final androidx.appcompat.widget.m_2 presenter = ((Toolbar)target).n.L;
                final boolean showedMenu = presenter != null && presenter.k();
                if (!showedMenu) {
                    Iterator iterator = ((Toolbar)target).R0.b.iterator();
                    if (iterator.hasNext()) {
                        com.mbridge.msdk.video.bt.a.e_2.u(iterator.next());
                        throw null;
                    }
                }
            }
        }
    }

    @Override
    public final void onFailure(Throwable t) {
        switch (kind) {
            case 5 -> {
                // A surface failure closes the affected processing group and skips the state
                // change below.
                if (t instanceof SurfaceException) {
                    camera.CameraController that = (camera.CameraController) target;
                    SurfaceRef surfaceRef = ((SurfaceException)t).surface;
                    // Find the failed processing group.
                    ProcessingGroup failedGroup = null;
                    // The first group whose surface refs contain the failed ref is chosen; when
                    // none matches, nothing is posted.
                    for (ProcessingGroup group : (Collection<ProcessingGroup>) that.groupRegistry.all()) {
                        if (group.surfaceRefs().contains(surfaceRef)) {
                            failedGroup = group;
                            break;
                        }
                    }
                    if (failedGroup != null) {
                        final PostingExecutor executor = util.Common.defaultExecutor();
                        List<SurfaceEntry> surfaces = failedGroup.entries;
                        // Only the group's first entry is posted, and only when the group has
                        // entries.
                        if (!surfaces.isEmpty()) {
                            final SurfaceEntry surfaceEntry = surfaces.get(0);
                            that.debugLog("Posting surface closed", new Throwable());
                            executor.execute(new TaskRunnable(8, surfaceEntry, failedGroup));
                        }
                    }
                    return;
                }

                // Cancellation is logged and returns before any state change.
                if (t instanceof CancellationException) {
                    ((camera.CameraController) target).debugLog("Unable to configure camera cancelled", null);
                    return;
                }

                // Only a controller in state 4 is moved to an error state; one in any other state
                // keeps it.
                if (((camera.CameraController) target).state == 4) {
                    ((camera.CameraController) target).setStateWithError(4, new media.StateError(4, t), true);
                }

                // CameraAccessException goes to the controller's debug log, while a timeout is
                // warned about with the camera id.
                if (t instanceof CameraAccessException) {
                    ((camera.CameraController) target).debugLog("Unable to configure camera due to " + t.getMessage(), null );
                } else if (t instanceof TimeoutException) {
                    Logger.warn("Camera2CameraImpl", "Unable to configure camera "
                            + ((camera.CameraController) target).cameraInfo.id + ", timeout!");
                }
            }
            case 6 -> {
                // The lock covers stopping the session as well as reading and resetting the state,
                // so other holders of the lock see both together.
                synchronized (((camera.SessionController) target).lock) {
                    ((Session) ((camera.SessionController) target).sessionHolder.value).stop();
                    // Only state ordinals 3, 5 and 6 reset the controller, and then only for
                    // failures other than cancellation; every other state falls to an empty
                    // default.
                    switch (camera.SessionStates.ordinal(
                            ((camera.SessionController) target).state)) {
                        case 3:
                        case 5:
                        case 6:
                            if (!(t instanceof CancellationException)) {
                                Logger.error("CaptureSession", "Opening session with fail ".concat(
                                        camera.SessionStates.nameOf(
                                        ((camera.SessionController) target).state)), t);
                                ((camera.SessionController) target).reset();
                            }
                        default:
                    }
                }
            }
            default ->
                Logger.error("SurfaceProcessorNode", "Downstream node failed to provide Surface.", t);
        }
    }

    @Override
    public final void onPostMessage(WebView view, InvocationHandler messagePayload, Uri sourceOrigin, boolean isMainFrame,
        InvocationHandler replyProxy) {
        WebMessageBoundaryInterface messageObject = (WebMessageBoundaryInterface) support.BridgeCallback
                .castTo(WebMessageBoundaryInterface.class, messagePayload);

        InvocationHandler[] portsInvocationHandlers = messageObject.getPorts();
        // Each port handler is wrapped one-to-one, so the array length equals the number of ports,
        // zero included.
        z_2[] postedPorts = new z_2[portsInvocationHandlers.length];
        for (int i = 0; i < portsInvocationHandlers.length; i++) {
            postedPorts[i] = new z_2(portsInvocationHandlers[i]);
        }

        MessageData message = null;
        // When the payload feature is supported, type 1 is read as an array buffer and type 0 as a
        // string. Any other type leaves message null, so the listener is not called.
        if (FeatureFlags.payloadFeature.isSupported()) {
            WebMessagePayloadBoundaryInterface messagePayloadObject =
                    (WebMessagePayloadBoundaryInterface) support.BridgeCallback
                            .castTo(WebMessagePayloadBoundaryInterface.class,
                                    messageObject.getMessagePayload());
            switch (messagePayloadObject.getType()) {
                case 1:
                    message =
                            new MessageData(messagePayloadObject.getAsArrayBuffer(), postedPorts);
                    break;
                case 0:
                    message =
                            new MessageData(messagePayloadObject.getAsString(), postedPorts);
                    break;
            }
        } else {
            // Without the payload feature, the data is read with getData.
            message =
                    new MessageData(
                            messageObject.getData(), postedPorts);
        }

        if (message != null) {
            JsReplyProxyBoundaryInterface replyProxyBoundary =
                    (JsReplyProxyBoundaryInterface) support.BridgeCallback
                            .castTo(
                                    JsReplyProxyBoundaryInterface.class, replyProxy);
            // The reply proxy is obtained through getOrCreatePeer with a PeerFactory built on the
            // boundary proxy.
            ReplyProxy jsReplyProxy =
                    (ReplyProxy)
                            replyProxyBoundary.getOrCreatePeer(
                                    new PeerFactory(replyProxyBoundary, 2));
            ((MessageListener)target).onPostMessage(view, message, sourceOrigin, isMainFrame, jsReplyProxy);
        }
    }
    @Override
    public final void onSuccess(Object result) {
        try {
            switch (kind) {
                case 5, 6 -> {
                    maybeClose();
                }
                default -> {
                    // getClass makes a null result fail at once with a NullPointerException.
                    ImageHandle image = (ImageHandle) result;
                    image.getClass();
                    CloseGuard workaroundGuard = (CloseGuard) ((holders.Holder) target).value;
                    // If the guard is already closed, the image is closed here instead of being
                    // submitted.
                    if (workaroundGuard.closed.get()) {
                        image.close();
                    } else {
                        workaroundGuard.submit(new TaskRunnable(22, workaroundGuard, image), new androidx.activity.d_2(image, 15));
                    }
                }
            }
        } catch (Throwable undeclared$) {
            // Any throwable, checked or not, leaves this method unchanged through sneakyRethrow.
            throw sneakyRethrow(undeclared$);
        }
    }
    @Override
    public final Object getResult(CacheKey key) {
        return getDelegate().getResult(key);
    }

    @Override
    public final Object resolveWith(CacheKey key, CacheValue cached) {
        return getDelegate().resolveWith(key, cached);
    }

    @Override
    public final void setTarget(AnalyticsEventReceiver receiver) {
        target = receiver;
        if (Log.isLoggable("FirebaseCrashlytics",Log.DEBUG)) {
            Log.d("FirebaseCrashlytics","Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }
    @Override
    public final String toString() {
        return switch (kind) {
            case 17 -> "ContentInfoCompat{" + target + "}";
            default -> super.toString();
        };

    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo)target;
    }

    @Override
    public final int getSource2() {
        return ((ContentInfo)target).getSource();
    }

    @Override
    public final Object setResult(concurrent.ResultCompleter completer) {
        util.Common.checkState("The result can only set once!", ((futures.ChainedFuture) target).completer == null);
        ((futures.ChainedFuture) target).completer = completer;
        // The returned value is a label wrapping the chained future's own string form.
        return "FutureChain[" + ((futures.ChainedFuture) target) + "]";
    }

    @Override
    public final Set getTypes(CacheKey key) {
        return getDelegate().getTypes(key);
    }

    // Rethrows a checked throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is. The
        // RuntimeException return type is never produced; it lets callers write throw
        // sneakyRethrow(e).
        throw (T) thrown;
    }
}
