/*
 * Immutable pair of a priority and an enabled flag, fixed at construction.
 */
package clips;

public class ClipEntry {
    public final int priority;
    public final boolean enabled;

    public ClipEntry(int priority, boolean enabled) {
        this.priority = priority;
        this.enabled = enabled;
    }
}
