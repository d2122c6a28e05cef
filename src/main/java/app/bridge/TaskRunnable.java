package app.bridge;

import core.ProcessingGroup;
import core.SurfaceEntry;
import guards.CloseGuard;
import media.ImageHandle;

/**
 * Kind 8 tells error listener a of group b; kind 22 hands image b to guard a's consumer.
 */
public class TaskRunnable implements Runnable {
    private final int kind;
    private final Object a;
    private final Object b;

    public TaskRunnable(int kind, Object a, Object b) {
        this.kind = kind;
        this.a = a;
        this.b = b;
    }

    @Override
    public void run() {
        // Any other kind does nothing. The casts happen only here, so wrong argument types fail
        // when run, not when built.
        switch (kind) {
            case 8 -> ((SurfaceEntry) a).onError((ProcessingGroup) b);
            case 22 -> ((CloseGuard) a).consumer.accept((ImageHandle) b);
        }
    }
}
