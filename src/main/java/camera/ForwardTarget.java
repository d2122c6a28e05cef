/*
 * Receives each cache key that a resolver forwards, with one call per key.
 */
package camera;

import core.CacheKey;

public interface ForwardTarget {
    void onKey(CacheKey key);
}
