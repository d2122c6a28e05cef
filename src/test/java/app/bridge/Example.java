/*
 * Shows the library in use: it prints a Bundle holding a string and an int as a JSON event named
 * "view", then logs that Bundle and an empty one as breadcrumbs through an adapter wired to a
 * crash reporter writing under a temporary directory, and prints the resulting breadcrumbs.log.
 */
package app.bridge;

import android.os.Bundle;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import crashlytics.AnalyticsEventReceiver;
import crashlytics.CrashReporter;
import crashlytics.EventProxy;

/**
 * The library as a caller uses it: an event as JSON, then two breadcrumbs. Run it with
 * mvn -B test -Dtest=Example.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {
    @Test
    public void run() throws Exception {
        Bundle params = new Bundle();
        params.putString("screen", "home");
        params.putInt("count", 2);
        System.out.println("event: " + DelegatingAdapter.eventToJson(params, "view"));

        Path dir = Files.createTempDirectory("crash");
        CrashReporter reporter = new CrashReporter(dir.toFile());
        DelegatingAdapter breadcrumbs = new DelegatingAdapter(24);
        breadcrumbs.setTarget(new AnalyticsEventReceiver(new EventProxy(reporter)));
        breadcrumbs.logBreadcrumb(params, "app");
        breadcrumbs.logBreadcrumb(new Bundle(), "app");
        CountDownLatch written = new CountDownLatch(1);
        // The file is read only after the reporter's worker has run this countdown, which is
        // queued after both breadcrumbs.
        reporter.worker.post(written::countDown);
        written.await();
        System.out.println("breadcrumbs.log:\n" + Files.readString(dir.resolve("breadcrumbs.log")));
    }
}
