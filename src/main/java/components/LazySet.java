package components;

import app.scheduling.DispatchRunnable;
import com.google.firebase.inject.Provider;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A set whose values come from providers, made on first read: until then providers are queued in
 * {@link #providers}; once {@link #actualSet} exists a provider added later is read at once
 * (DispatchRunnable kind 9).
 */
public class LazySet {
    public final Set<Provider<Object>> providers = Collections.newSetFromMap(new ConcurrentHashMap<>());
    public volatile Set<Object> actualSet = null;

    public LazySet(Set<Provider<Object>> providers) {
        this.providers.addAll(providers);
    }

    /** Adds a provider (DispatchRunnable kind 9). */
    public void add(Provider<Object> provider) {
        new DispatchRunnable(this, 9, provider).run();
    }

    /** The values of every provider, read once. */
    public Set<Object> get() {
        if (actualSet == null) {
            synchronized (this) {
                if (actualSet == null) {
                    Set<Object> set = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    for (Provider<Object> provider : providers) {
                        set.add(provider.get());
                    }
                    providers.clear();
                    actualSet = set;
                }
            }
        }
        return Collections.unmodifiableSet(new HashSet<>(actualSet));
    }
}
