/*
 * Hands a listener entry to a listener consumer, synchronously on the calling thread.
 */
package camera;

import java.util.function.Consumer;

public class Dispatcher {
    public static void dispatch(Consumer<ListenerEntry> listener, ListenerEntry entry) {
        listener.accept(entry);
    }
}
