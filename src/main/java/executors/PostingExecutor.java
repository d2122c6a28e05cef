/*
 * Runs each command by posting it to a handler, so commands run later on that handler's looper
 * thread in the order they were posted. submit wraps a callable in a Task that completes when the
 * callable runs through this executor, or fails with its exception.
 */
package executors;

import android.os.Handler;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class PostingExecutor implements Executor {
    private final Handler handler;

    public PostingExecutor(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void execute(Runnable command) {
        handler.post(command);
    }

    public void post(Runnable command) {
        execute(command);
    }

    public <T> Task<T> submit(Callable<T> callable) {
        return Tasks.call(this, callable);
    }
}
