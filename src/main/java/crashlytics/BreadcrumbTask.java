/*
 * A runnable for the reporter's worker thread that appends one timestamped line each time it runs
 * and creates the log file when it is absent.
 */
package crashlytics;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;

/**
 * Appends the line "millis event" to breadcrumbs.log in the reporter's folder.
 */
public class BreadcrumbTask implements Runnable {
    private final CrashReporter reporter;
    private final long millis;
    private final String event;

    public BreadcrumbTask(CrashReporter reporter, long millis, String event) {
        this.reporter = reporter;
        this.millis = millis;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            // CREATE makes only the file, so the folder must already exist. For example, millis
            // 1500 and event login give the line "1500 login".
            Files.writeString(reporter.dir.toPath().resolve("breadcrumbs.log"), millis + " " + event + "\n",
                    StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            // run cannot declare IOException, so the failure is rethrown unchecked on whichever
            // thread runs the task.
            throw new UncheckedIOException(e);
        }
    }
}
