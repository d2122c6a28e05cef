/*
 * Immutable holder of an id string.
 */
package store;

public class NamedEntry {
    public final String id;

    public NamedEntry(String id) {
        this.id = id;
    }
}
