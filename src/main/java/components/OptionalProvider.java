package components;

import app.scheduling.DispatchRunnable;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

/**
 * A provider of a value that may arrive later: {@link #whenAvailable} handlers wait until a delegate
 * is set, which happens once (DispatchRunnable kind 8 hands it to the waiting handler).
 */
public class OptionalProvider implements Provider<Object> {
    public static final Provider<Object> NOT_PROVIDED = () -> null;
    private static final Deferred.DeferredHandler<Object> NO_HANDLER = p -> {};

    public Deferred.DeferredHandler<Object> handler = NO_HANDLER;
    public volatile Provider<Object> delegate = NOT_PROVIDED;

    /** Sets the provider; a second call throws. */
    public void set(Provider<Object> provider) {
        new DispatchRunnable(this, 8, provider).run();
    }

    /** Runs [handler] with the provider now if set, else once it is. */
    public void whenAvailable(Deferred.DeferredHandler<Object> next) {
        Provider<Object> provider = delegate;
        if (provider != NOT_PROVIDED) {
            next.handle(provider);
            return;
        }
        synchronized (this) {
            provider = delegate;
            if (provider == NOT_PROVIDED) {
                Deferred.DeferredHandler<Object> previous = handler;
                handler = p -> {
                    previous.handle(p);
                    next.handle(p);
                };
                return;
            }
        }
        next.handle(provider);
    }

    @Override
    public Object get() {
        return delegate.get();
    }
}
