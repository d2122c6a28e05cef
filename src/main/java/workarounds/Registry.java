/*
 * Looks up device workarounds by type in one shared static registry and returns the first match or
 * null.
 */
package workarounds;

import lookup.TypedRegistry;

public class Registry {
    // The workarounds this device needs.
    public static final TypedRegistry workarounds = new TypedRegistry();

    public static <T> T get(Class<T> type) {
        return workarounds.get(type);
    }
}
