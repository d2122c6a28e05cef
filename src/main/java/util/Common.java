/*
 * Static helpers: an executor that posts to the main looper, with a new handler on each call, and
 * a state check that throws IllegalStateException with the message when the condition is false.
 */
package util;

import android.os.Handler;
import android.os.Looper;

import executors.PostingExecutor;

public class Common {
    public static PostingExecutor defaultExecutor() {
        return new PostingExecutor(new Handler(Looper.getMainLooper()));
    }

    public static void checkState(String message, boolean ok) {
        if (!ok) {
            throw new IllegalStateException(message);
        }
    }
}
