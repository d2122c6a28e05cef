/*
 * Reports a priority and an enabled flag for a given presentation object.
 */
package tasks;

public interface TaskCallback {
    int getPriority(Object presentation);

    boolean isEnabled(Object presentation);
}
