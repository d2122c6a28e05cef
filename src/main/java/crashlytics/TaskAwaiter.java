package crashlytics;

import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class TaskAwaiter {
    /**
     * Waits at most 4 seconds. The listener runs on the completing thread, so this works on the
     * main thread too. getResult rethrows the task's failure.
     */
    public static <T> T await(Task<T> task) throws InterruptedException, TimeoutException {
        CountDownLatch latch = new CountDownLatch(1);
        task.addOnCompleteListener(Runnable::run, done -> latch.countDown());
        // After 4 seconds this throws TimeoutException, and the task is left as it is.
        if (!latch.await(4, TimeUnit.SECONDS)) {
            throw new TimeoutException();
        }
        // Reached only after completion, so getResult never meets an unfinished task.
        return task.getResult();
    }
}
