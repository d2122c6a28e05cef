package core;

// Levels, lowest first.
public enum CacheValue {
    /**
     * Reorder with care, because lookup picks the highest level by this order.
     */
    OPTIONAL, REQUIRED, OVERRIDE
}
