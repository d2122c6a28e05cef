/*
 * Wraps the consumer that set-change dispatch hands the changed listener entry to.
 */
package camera;

import java.util.function.Consumer;

public class ListenerHolder {
    public final Consumer<ListenerEntry> listener;

    public ListenerHolder(Consumer<ListenerEntry> listener) {
        this.listener = listener;
    }
}
