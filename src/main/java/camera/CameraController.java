/*
 * Holds one camera's mutable state: its id, a numeric state, a tracker for the operating mode, a
 * registry of processing groups and the last error. Callers change state and error directly or
 * through the two setters, and nothing here checks the numbers.
 */
package camera;

import android.util.Log;

import lookup.TypedRegistry;
import media.StateError;
import store.NamedEntry;

public class CameraController {
    public final NamedEntry cameraInfo;
    public int state;
    public final SessionTracker sessionTracker = new SessionTracker();
    // Holds core.ProcessingGroup items.
    public final TypedRegistry groupRegistry = new TypedRegistry();
    /**
     * Stays null until setStateWithError stores a value; the tests read it to see which failures
     * were recorded.
     */
    public StateError error;

    public CameraController(String id) {
        cameraInfo = new NamedEntry(id);
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setStateWithError(int state, StateError error, boolean notify) {
        this.state = state;
        this.error = error;
    }

    public void debugLog(String message, Throwable t) {
        Log.d("Camera2CameraImpl", message, t);
    }

    public static class SessionTracker {
        // The camera operating mode; 2 is concurrent.
        public int status;
    }
}
