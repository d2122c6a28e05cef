package camera;

/**
 * dispatchSetChanges calls these on earlier entries only when a Tracker is registered.
 */
public interface ListenerEntry {
    // Its configure failed.
    void handleAddition(ListenerEntry entry);

    // It closed.
    void handleRemoval(ListenerEntry entry);
}
