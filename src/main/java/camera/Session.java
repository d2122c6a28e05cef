/*
 * Marks a session as stopped; stop only sets a flag and can be called again.
 */
package camera;

public class Session {
    public boolean stopped;

    public void stop() {
        stopped = true;
    }
}
