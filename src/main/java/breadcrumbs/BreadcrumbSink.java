/*
 * Sets the analytics receiver that breadcrumb logging depends on; the tests write no breadcrumb
 * until one is set.
 */
package breadcrumbs;

public interface BreadcrumbSink {
    void setTarget(crashlytics.AnalyticsEventReceiver receiver);
}
