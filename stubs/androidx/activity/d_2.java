// Stand-in for androidx.activity's many-role Runnable; kind 15 closes an image.
package androidx.activity;

public class d_2 implements Runnable {
    private final Object target;
    private final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 15) {
            ((media.ImageHandle) target).close();
        }
    }
}
