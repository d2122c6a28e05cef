/*
 * Keeps objects in insertion order and finds the earliest one that is an instance of a requested
 * type, subclasses included.
 */
package lookup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class TypedRegistry {
    private final List<Object> items = new ArrayList<>();

    public void add(Object item) {
        items.add(item);
    }

    /**
     * The first item of that type, or null.
     */
    public <T> T get(Class<T> type) {
        for (Object item : items) {
            if (type.isInstance(item)) {
                return type.cast(item);
            }
        }
        return null;
    }

    /**
     * Returns the backing list itself, so callers see later additions and can change it.
     */
    public Collection<?> all() {
        return items;
    }
}
