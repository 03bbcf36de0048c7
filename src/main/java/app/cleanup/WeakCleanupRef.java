package app.cleanup;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * A weak reference that runs cleanup once its referent is collected: it stays in registry until
 * then, and DispatchTask kind 9 takes it off the queue, out of registry, and runs cleanup.
 */
public final class WeakCleanupRef extends WeakReference<Object> {
    public final Set<WeakCleanupRef> registry;
    public final Runnable cleanup;

    public WeakCleanupRef(Object referent, ReferenceQueue<Object> queue, Set<WeakCleanupRef> registry, Runnable cleanup) {
        super(referent, queue);
        this.registry = registry;
        this.cleanup = cleanup;
        registry.add(this);
    }
}
