/*
 * A callable for the reporter's worker that writes one crash file. Its exceptions leave call, so
 * when it runs through PostingExecutor.submit they fail the returned task. A missing folder makes
 * the write fail.
 */
package crashlytics;

import android.util.Log;

import java.nio.file.Files;
import java.util.concurrent.Callable;

import settings.SettingsProvider;

/**
 * Writes crash-timeMillis.txt in the reporter's folder: the thread's name, then the stack trace.
 */
public class UncaughtHandlerTask implements Callable<Void> {
    private final CrashReporter reporter;
    private final long timeMillis;
    private final Throwable exception;
    private final Thread thread;

    public UncaughtHandlerTask(CrashReporter reporter, long timeMillis, Throwable exception, Thread thread,
        SettingsProvider settings) {
        this.reporter = reporter;
        this.timeMillis = timeMillis;
        this.exception = exception;
        this.thread = thread;
    }

    @Override
    public Void call() throws Exception {
        // The file is named from the given time, e.g. 1500 gives crash-1500.txt. With no open
        // options, an existing file of that name is overwritten.
        Files.writeString(reporter.dir.toPath().resolve("crash-" + timeMillis + ".txt"),
                thread.getName() + "\n" + Log.getStackTraceString(exception));
        return null;
    }
}
