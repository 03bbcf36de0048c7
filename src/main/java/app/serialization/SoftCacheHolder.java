/*
 * A volatile soft reference that the collector may clear under memory pressure.
 */
package app.serialization;

import java.lang.ref.SoftReference;

public final class SoftCacheHolder {
    public volatile SoftReference reference;
}
