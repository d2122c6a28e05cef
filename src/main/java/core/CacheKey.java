/*
 * Names a cache entry by id; since equals is not overridden, two keys with the same id are still
 * different keys.
 */
package core;

public class CacheKey {
    public final String id;

    public CacheKey(String id) {
        this.id = id;
    }
}
