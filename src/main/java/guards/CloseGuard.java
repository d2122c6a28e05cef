package guards;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Consumer;

import media.ImageHandle;

public class CloseGuard {
    /**
     * Nothing here sets it. The owner sets it to true directly.
     */
    public final AtomicBoolean closed = new AtomicBoolean();
    private final Executor executor;
    public final Consumer<ImageHandle> consumer;

    public CloseGuard(Executor executor, Consumer<ImageHandle> consumer) {
        this.executor = executor;
        this.consumer = consumer;
    }

    /**
     * Runs task on the executor, or onRejected if the guard has closed by then.
     */
    public void submit(Runnable task, Runnable onRejected) {
        // The flag is read when the task runs, not at submit, so a close in between diverts the
        // task to onRejected.
        executor.execute(() -> (closed.get() ? onRejected : task).run());
    }
}
