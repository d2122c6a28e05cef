/*
 * Exposes the read side of a cache resolver by mirroring its methods, and gives access to the
 * resolver itself through getDelegate.
 */
package core;

import java.util.Set;

import camera.ForwardTarget;

public interface ProcessorLink {
    CacheResolver getDelegate();

    void forward(ForwardTarget target);

    Object resolve(CacheKey key, Object fallback);

    CacheValue lookup(CacheKey key);

    boolean contains2(CacheKey key);

    Set getKeys();

    Object getResult(CacheKey key);

    Object resolveWith(CacheKey key, CacheValue level);

    Set getTypes(CacheKey key);
}
