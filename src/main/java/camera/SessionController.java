/*
 * Pairs a lock with a holder for the session and with a lifecycle state that starts at
 * UNINITIALIZED. reset moves the state straight to RELEASED from any state.
 */
package camera;

import holders.Holder;

public class SessionController {
    public final Object lock = new Object();
    public final Holder sessionHolder;
    public SessionStates state = SessionStates.UNINITIALIZED;

    public SessionController(Session session) {
        sessionHolder = new Holder(session);
    }

    public void reset() {
        state = SessionStates.RELEASED;
    }
}
