/*
 * Receives a breadcrumb as a bundle of parameters together with its origin string.
 */
package analytics;

import android.os.Bundle;

public interface EventSink {
    void logBreadcrumb(Bundle params, String origin);
}
