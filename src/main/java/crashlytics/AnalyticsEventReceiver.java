/*
 * Holds the event proxy through which analytics events reach the crash reporter.
 */
package crashlytics;

public class AnalyticsEventReceiver {
    public final EventProxy proxy;

    public AnalyticsEventReceiver(EventProxy proxy) {
        this.proxy = proxy;
    }
}
