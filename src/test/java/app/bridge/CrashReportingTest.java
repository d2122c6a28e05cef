/*
 * Robolectric tests of DelegatingAdapter in its crash-reporting roles: turning a parameter bundle
 * into JSON, writing breadcrumbs through a crash reporter's worker thread, and writing a crash
 * file or failing to. Each test writes into its own temporary folder.
 */
package app.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import crashlytics.AnalyticsEventReceiver;
import crashlytics.CrashReporter;
import crashlytics.EventProxy;
import settings.SettingsProvider;

@RunWith(RobolectricTestRunner.class)
public class CrashReportingTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Two parameters of different types, to check that both reach the JSON.
     */
    private static Bundle bundle() {
        Bundle params = new Bundle();
        params.putInt("a", 1);
        params.putString("b", "x");
        return params;
    }

    @Test
    public void eventToJsonNamesTheEventAndItsParameters() throws Exception {
        JSONObject json = new JSONObject(DelegatingAdapter.eventToJson(bundle(), "login"));
        assertEquals("login", json.getString("name"));
        assertEquals(1, json.getJSONObject("parameters").getInt("a"));
        assertEquals("x", json.getJSONObject("parameters").getString("b"));
    }

    @Test
    public void breadcrumbsAreWrittenOnlyAfterSetTarget() throws Exception {
        CrashReporter reporter = new CrashReporter(folder.getRoot());
        // Kind 24 is the breadcrumb role.
        DelegatingAdapter adapter = new DelegatingAdapter(24);
        // This is logged before any target is set, so it must leave no line in the file.
        adapter.logBreadcrumb(bundle(), "before");
        adapter.setTarget(new AnalyticsEventReceiver(new EventProxy(reporter)));
        adapter.logBreadcrumb(bundle(), "after");
        // The worker runs posts in order, so this countdown fires only after the breadcrumb task
        // has run; waiting on it drains the queue.
        CountDownLatch drained = new CountDownLatch(1);
        reporter.worker.post(drained::countDown);
        assertTrue(drained.await(5, TimeUnit.SECONDS));

        List<String> lines = Files.readAllLines(new File(folder.getRoot(), "breadcrumbs.log").toPath());
        assertEquals(1, lines.size());
        // The limit of 2 splits only at the first space, leaving the millisecond prefix apart from
        // the event text, which may itself contain spaces.
        String[] parts = lines.get(0).split(" ", 2);
        assertTrue(Long.parseLong(parts[0]) >= 0);
        // The event text is the literal marker "$A$:" followed by JSON whose name is the origin
        // that was passed in.
        assertTrue(parts[1].startsWith("$A$:"));
        assertEquals("after", new JSONObject(parts[1].substring(4)).getString("name"));
    }

    @Test
    public void handleUncaughtWritesTheCrashFileBeforeReturning() throws Exception {
        DelegatingAdapter adapter = new DelegatingAdapter(new CrashReporter(folder.getRoot()), 0);
        // This runs on the test thread, and the file is read right after the call returns with no
        // draining, so the call must wait for the write.
        adapter.handleUncaught(new SettingsProvider(), Thread.currentThread(), new IllegalStateException("boom"));

        File[] crashes = folder.getRoot().listFiles((dir, name) -> name.startsWith("crash-"));
        assertEquals(1, crashes.length);
        List<String> lines = Files.readAllLines(crashes[0].toPath());
        assertEquals(Thread.currentThread().getName(), lines.get(0));
        // The second line starts the stack trace, which opens with the exception's class and
        // message.
        assertTrue(lines.get(1).contains("IllegalStateException: boom"));
    }

    @Test
    public void handleUncaughtSwallowsAFailedTask() {
        // The folder does not exist, so writing the crash file fails inside the task.
        DelegatingAdapter adapter = new DelegatingAdapter(new CrashReporter(new File(folder.getRoot(), "missing")), 0);
        adapter.handleUncaught(new SettingsProvider(), Thread.currentThread(), new RuntimeException());
        // The failure is logged under the tag checked here, and handleUncaught returns normally
        // instead of throwing.
        assertEquals("Error handling uncaught exception", ShadowLog.getLogsForTag("FirebaseCrashlytics").get(0).msg);
    }
}
