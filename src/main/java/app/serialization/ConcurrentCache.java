package app.serialization;

import j$.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
    /**
     * A shared map for concurrent use; like ConcurrentHashMap, it rejects null keys and values.
     */
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
