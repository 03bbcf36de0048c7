/*
 * Wraps a source so that closing it releases one lock on a cache entry, and removes the entry from
 * the cache once its last lock is gone and a removal was already asked for.
 */
package app.cache3;

import java.io.IOException;

import okio.ForwardingSource;

import okio.Source;

public final class CacheWritingSink extends ForwardingSource {
    public final DiskLruCache cache;
    public final CacheEntry entry;
    public boolean closed;

    public CacheWritingSink(Source out, DiskLruCache cache, CacheEntry entry) {
        super(out);
        this.cache = cache;
        this.entry = entry;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        // The flag makes repeated closes release the lock only once.
        if (!this.closed) {
            this.closed = true;
            DiskLruCache cache = this.cache;
            CacheEntry entry = this.entry;
            synchronized (cache) {
                int remaining = entry.lockCount - 1;
                entry.lockCount = remaining;
                if (remaining == 0 && entry.removePending) {
                    cache.removeEntry(entry);
                }
            }
        }
    }
}
