/*
 * Makes threads that all carry one name and set their Android process priority before running the
 * given task.
 */
package emoji;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {
    private final String name;
    private final int priority;

    public NamedThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            // The priority is set inside the new thread because setThreadPriority with one
            // argument applies to the calling thread.
            Process.setThreadPriority(priority);
            runnable.run();
        }, name);
    }
}
