/*
 * Links a crash reporter with the wall-clock time at which this proxy was created.
 */
package crashlytics;

public class EventProxy {
    public final CrashReporter reporter;
    public final long startTimeMillis = System.currentTimeMillis();

    public EventProxy(CrashReporter reporter) {
        this.reporter = reporter;
    }
}
