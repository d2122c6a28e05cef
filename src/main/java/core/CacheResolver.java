/*
 * Stores values under a key and a level, keeping keys in insertion order and each key's levels in
 * an EnumMap. Reads default to a key's highest level: getResult takes the maximum from lookup and
 * passes it to resolveWith. resolve checks the key first and returns the fallback instead of
 * throwing.
 */
package core;

import java.util.Collections;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import camera.ForwardTarget;

/**
 * Values by key and level. Reading an absent key or level throws IllegalArgumentException.
 */
public class CacheResolver {
    private final Map<CacheKey, Map<CacheValue, Object>> values = new LinkedHashMap<>();

    public void put(CacheKey key, CacheValue level, Object value) {
        // A second put with the same key and level replaces the earlier value; keys are matched by
        // identity.
        values.computeIfAbsent(key, k -> new EnumMap<>(CacheValue.class)).put(level, value);
    }

    public void forward(ForwardTarget target) {
        for (CacheKey key : values.keySet()) {
            target.onKey(key);
        }
    }

    public Object resolve(CacheKey key, Object fallback) {
        // Only a missing key yields the fallback; e.g. with 15 at OPTIONAL and 30 at OVERRIDE,
        // resolve gives 30, and an absent key gives the fallback.
        return values.containsKey(key) ? getResult(key) : fallback;
    }

    // The highest level set.
    public CacheValue lookup(CacheKey key) {
        // Collections.max follows enum order, so with OPTIONAL and OVERRIDE set it picks OVERRIDE.
        // The level map is never empty, because a key is only added together with a level.
        return Collections.max(levels(key).keySet());
    }

    public boolean contains2(CacheKey key) {
        return values.containsKey(key);
    }

    public Set<CacheKey> getKeys() {
        // This is the map's own key set, so later puts show through it.
        return values.keySet();
    }

    public Object getResult(CacheKey key) {
        return resolveWith(key, lookup(key));
    }

    public Object resolveWith(CacheKey key, CacheValue level) {
        Map<CacheValue, Object> byLevel = levels(key);
        // An EnumMap can hold null values, so containsKey, not a null check on get, tells an
        // absent level apart from a stored null.
        if (!byLevel.containsKey(level)) {
            throw new IllegalArgumentException("No level " + level + " for " + key.id);
        }
        return byLevel.get(level);
    }

    public Set<CacheValue> getTypes(CacheKey key) {
        return levels(key).keySet();
    }

    private Map<CacheValue, Object> levels(CacheKey key) {
        Map<CacheValue, Object> byLevel = values.get(key);
        if (byLevel == null) {
            throw new IllegalArgumentException("No value for " + key.id);
        }
        return byLevel;
    }
}
