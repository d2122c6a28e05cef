package crashlytics;

import android.os.Handler;
import android.os.HandlerThread;

import java.io.File;

import executors.PostingExecutor;

/**
 * Crash files and breadcrumbs go to dir; they are written on worker, a thread of the reporter's own.
 */
public class CrashReporter {
    /**
     * Must exist, because writes into a missing folder fail.
     */
    public final File dir;
    public final PostingExecutor worker;

    public CrashReporter(File dir) {
        this.dir = dir;
        HandlerThread thread = new HandlerThread("CrashReporter");
        // Must run before getLooper, which returns null for an unstarted thread.
        thread.start();
        worker = new PostingExecutor(new Handler(thread.getLooper()));
    }
}
