/*
 * Holds one raw ConcurrentHashMap, created with the instance and never replaced.
 */
package app.serialization;

import java.util.concurrent.ConcurrentHashMap;

public final class ConcurrentCache {
    public final ConcurrentHashMap cache = new ConcurrentHashMap<>();
}
