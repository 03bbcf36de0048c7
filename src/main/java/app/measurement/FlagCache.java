/*
 * Resolves a flag value: a non-null override wins, then defaultValue when no context is set.
 * Main-thread callers get the last cached value, while worker threads first refresh the cache of
 * every flag in TicketAccount.allFlags and then query this flag's own supplier directly.
 */
package app.measurement;

import java.util.Iterator;
import java.util.List;

import app.threads.ThreadChecks;

public final class FlagCache {
    /**
     * Static, so one lock guards cachedValue writes and main-thread reads across all instances.
     */
    public static final Object refreshLock = new Object();
    public final String name;
    public final Object defaultValue;
    public final Supplier2 supplier;
    public final Object cacheLock = new Object();
    public volatile Object cachedValue = null;

    public FlagCache(String name, Object defaultValue, Supplier2 supplier) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.supplier = supplier;
    }

    public final Object resolve(Object localOverride2) {
        synchronized (this.cacheLock) { }

        if (localOverride2 != null)
            return localOverride2;

        if (ContextHolder.context == null)
            return this.defaultValue;

        synchronized (refreshLock) {
            // Main-thread callers never call a supplier; with nothing cached yet they get
            // defaultValue.
            if (ThreadChecks.isMainThread()) {
                return this.cachedValue == null ? this.defaultValue : this.cachedValue;
            }
        }

        // Refresh the cached values of all registered flags.
        try {
            // A SecurityException from any supplier ends this loop early, and later flags keep
            // their previous cached values.
            Iterator<FlagCache> it = ((List<FlagCache>) TicketAccount.allFlags).iterator();
            while (it.hasNext()) {
                FlagCache flag = (FlagCache) it.next();
                if (ThreadChecks.isMainThread()) throw new IllegalStateException("Refreshing flag cache must be done on a worker thread.");

                // Stays null when the flag has no supplier or its supplier throws
                // IllegalStateException, which clears that flag's cached value.
                Object ob = null;
                try {
                    Supplier2 supplier = flag.supplier;
                    if (supplier != null) {
                        ob = supplier.get2();
                    }
                } catch (IllegalStateException ex) {
                }

                synchronized (refreshLock) {
                    flag.cachedValue = ob;
                }
            }
        } catch (SecurityException ex) {
        }

        Supplier2 supplier = this.supplier;
        if (supplier == null) return this.defaultValue;

        try {
            // A null from get2 is returned as is; only a missing supplier or a thrown exception
            // yields defaultValue.
            return supplier.get2();
        } catch (SecurityException e2) {
            return this.defaultValue;
        } catch (IllegalStateException e3) {
            return this.defaultValue;
        }
    }
}
