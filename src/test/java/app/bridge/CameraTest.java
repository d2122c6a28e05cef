/*
 * Robolectric tests of DelegatingAdapter, whose constructor argument and kind number choose the
 * role it plays. The roles are a config reader over a cache resolver, a set-change dispatcher,
 * camera and session future callbacks, image hand-off to a close guard, and downstream-failure
 * logging. A shared log list records listener and image calls in the order they happen. The main
 * looper is idled by hand where work is posted to it.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import camera.CameraController;
import camera.ListenerEntry;
import camera.ListenerHolder;
import camera.Session;
import camera.SessionController;
import camera.SessionStates;
import core.CacheKey;
import core.CacheResolver;
import core.CacheValue;
import core.ProcessingGroup;
import core.SurfaceException;
import core.SurfaceRef;
import guards.CloseGuard;
import holders.Holder;
import lookup.TypedRegistry;
import media.ImageHandle;
import workarounds.Tracker;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * Entry and the lambdas in each test add to this list. Each test starts with it empty because
     * JUnit makes a new instance per test.
     */
    private final List<String> log = new ArrayList<>();

    private class Entry implements ListenerEntry {
        @Override
        public void handleAddition(ListenerEntry entry) {
            // Entries print with their identity, so each log line shows which instance was
            // touched.
            log.add("add " + this);
        }

        @Override
        public void handleRemoval(ListenerEntry entry) {
            log.add("remove " + this);
        }
    }

    @Test
    public void configAnswersFromTheResolver() {
        CacheResolver resolver = new CacheResolver();
        CacheKey key = new CacheKey("fps");
        CacheKey absent = new CacheKey("absent");
        // OPTIONAL and OVERRIDE are set but REQUIRED is not, so the highest level is OVERRIDE and
        // REQUIRED stays absent for the error check below.
        resolver.put(key, CacheValue.OPTIONAL, 15);
        resolver.put(key, CacheValue.OVERRIDE, 30);
        DelegatingAdapter adapter = new DelegatingAdapter(resolver, 0);

        assertSame(resolver, adapter.getDelegate());
        // The highest level wins: 30 from OVERRIDE, not 15 from OPTIONAL.
        assertEquals(30, adapter.resolve(key, 0));
        // An absent key returns the fallback instead of throwing.
        assertEquals(0, adapter.resolve(absent, 0));
        assertEquals(CacheValue.OVERRIDE, adapter.lookup(key));
        assertTrue(adapter.contains2(key));
        assertEquals(List.of(key), new ArrayList<>(adapter.getKeys()));
        assertEquals(30, adapter.getResult(key));
        assertEquals(15, adapter.resolveWith(key, CacheValue.OPTIONAL));
        assertEquals(EnumSet.of(CacheValue.OPTIONAL, CacheValue.OVERRIDE), adapter.getTypes(key));
        List<CacheKey> forwarded = new ArrayList<>();
        // The method reference serves as the ForwardTarget.
        adapter.forward(forwarded::add);
        assertEquals(List.of(key), forwarded);

        // Unlike resolve, getResult throws for an absent key, and resolveWith throws for a level
        // that was never set.
        assertThrows(IllegalArgumentException.class, () -> adapter.getResult(absent));
        assertThrows(IllegalArgumentException.class, () -> adapter.resolveWith(key, CacheValue.REQUIRED));
    }

    @Test
    public void dispatchSetChangesTouchesEntriesBeforeTheChangedOneOnlyWithATracker() {
        Entry a = new Entry();
        Entry b = new Entry();
        // a appears twice before b and a fresh entry comes after it. The expected log touches a
        // once before and once after b's dispatch, and never touches the trailing entry.
        ArrayList<ListenerEntry> entries = new ArrayList<>(Arrays.asList(a, a, b, new Entry()));
        ListenerHolder holder = new ListenerHolder(entry -> log.add("dispatch " + entry));
        TypedRegistry registry = new TypedRegistry();
        registry.add(new Tracker());

        // The same list is passed as both list arguments.
        new DelegatingAdapter(registry).dispatchSetChanges(b, entries, entries, holder);
        assertEquals(List.of("add " + a, "dispatch " + b, "remove " + a), log);

        log.clear();
        // Without a Tracker in the registry, only b is dispatched.
        new DelegatingAdapter(new TypedRegistry()).dispatchSetChanges(b, entries, entries, holder);
        assertEquals(List.of("dispatch " + b), log);
    }

    @Test
    public void configuredCameraOpensOnlyInConcurrentMode() {
        CameraController camera = new CameraController("0");
        // State 4 with kind 5: while the tracker's status is not 2, onSuccess leaves the state at
        // 4.
        camera.state = 4;
        new DelegatingAdapter(camera, 5).onSuccess(null);
        assertEquals(4, camera.state);

        // Status 2 marks concurrent mode, and onSuccess then sets state 5.
        camera.sessionTracker.status = 2;
        new DelegatingAdapter(camera, 5).onSuccess(null);
        assertEquals(5, camera.state);
    }

    @Test
    public void cameraFailureByKind() {
        CameraController camera = new CameraController("0");
        camera.state = 4;
        SurfaceRef surface = new SurfaceRef();
        List<ProcessingGroup> failed = new ArrayList<>();
        // The first listener records the group and the second would log "second", so the empty log
        // below shows that only the first one ran.
        ProcessingGroup group = new ProcessingGroup(List.of(surface), List.of(failed::add, g -> log.add("second")));
        // This group is added first but holds a different surface, so its listener must not fire.
        camera.groupRegistry.add(new ProcessingGroup(List.of(new SurfaceRef()), List.of(g -> log.add("other"))));
        camera.groupRegistry.add(group);
        DelegatingAdapter adapter = new DelegatingAdapter(camera, 5);

        // A surface failure is posted to the main looper, so nothing is recorded until the looper
        // is idled.
        adapter.onFailure(new SurfaceException(surface));
        assertTrue(failed.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(group), failed);
        assertTrue(log.isEmpty());

        // A cancellation leaves the camera error unset.
        adapter.onFailure(new CancellationException());
        assertNull(camera.error);

        RuntimeException cause = new RuntimeException();
        // Any other failure is stored as error code 4 together with the original cause.
        adapter.onFailure(cause);
        assertEquals(4, camera.error.code);
        assertSame(cause, camera.error.cause);
    }

    @Test
    public void sessionFailureStopsAndResetsOpeningSessions() {
        // Every state is tried with both an ordinary failure and a cancellation.
        for (SessionStates state : SessionStates.values()) {
            for (Throwable t : List.of(new RuntimeException(), new CancellationException())) {
                Session session = new Session();
                SessionController controller = new SessionController(session);
                controller.state = state;
                new DelegatingAdapter(controller, 6).onFailure(t);
                // Each failure stops the session, whatever the state or the cause.
                assertTrue(session.stopped);
                // Only OPENING, CLOSED or RELEASING combined with a non-cancellation failure moves
                // the state to RELEASED. For example, OPENING with RuntimeException ends RELEASED,
                // while OPENING with CancellationException stays OPENING.
                boolean resets = EnumSet.of(SessionStates.OPENING, SessionStates.CLOSED, SessionStates.RELEASING)
                        .contains(state) && !(t instanceof CancellationException);
                assertEquals(resets ? SessionStates.RELEASED : state, controller.state);
            }
        }
    }

    @Test
    public void imageResultGoesToTheGuardOrIsClosed() {
        List<Runnable> queued = new ArrayList<>();
        List<ImageHandle> consumed = new ArrayList<>();
        // The executor only queues tasks, so the test decides when each submitted task runs.
        CloseGuard guard = new CloseGuard(queued::add, consumed::add);
        DelegatingAdapter adapter = new DelegatingAdapter(new Holder(guard), 0);
        ImageHandle handed = () -> log.add("closed handed");
        ImageHandle late = () -> log.add("closed late");
        ImageHandle refused = () -> log.add("closed refused");

        // Both results are queued, and running the first queued task hands handed to the consumer.
        adapter.onSuccess(handed);
        adapter.onSuccess(late);
        queued.remove(0).run();
        assertEquals(List.of(handed), consumed);

        // Closing the guard before the second queued task runs makes that task close its image
        // instead of handing it on.
        guard.closed.set(true);
        queued.remove(0).run();
        // After closing, a new result is closed at once without being queued, as the empty queue
        // at the end shows.
        adapter.onSuccess(refused);
        assertEquals(List.of("closed late", "closed refused"), log);
        assertEquals(List.of(handed), consumed);
        assertTrue(queued.isEmpty());
    }

    @Test
    public void downstreamFailureIsOnlyLogged() {
        // Kind 0 given without a target logs the failure under the SurfaceProcessorNode tag
        // instead of throwing.
        new DelegatingAdapter(0).onFailure(new RuntimeException("no surface"));
        assertEquals("Downstream node failed to provide Surface.",
                ShadowLog.getLogsForTag("SurfaceProcessorNode").get(0).msg);
    }
}
