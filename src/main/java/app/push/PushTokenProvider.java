package app.push;

import scope.ScopeProvider;

import app.util2.KoinGlobals;

import org.koin.core.Koin;

import app.lazy.LazyValue;

import org.koin.core.component.KoinComponent;

import kotlin.LazyThreadSafetyMode;

import travel.nornerio.app.utils.push.NornerioPushTokenProvider$special$$inlined$inject$default$1;

public final class PushTokenProvider implements ScopeProvider, KoinComponent {
    public final LazyValue lazyProvider;

    /**
     * With SYNCHRONIZED mode the value is built at most once, even on concurrent first access.
     * Building waits until the first read.
     */
    public PushTokenProvider() {
        LazyValue bLazy = kotlin.a_2.a(LazyThreadSafetyMode.SYNCHRONIZED,
                new NornerioPushTokenProvider$special$$inlined$inject$default$1(this));
        lazyProvider = bLazy;
    }

    @Override
    public final Koin getKoin() {
        // Always the global instance, not one owned by this object.
        return KoinGlobals.getKoin();
    }
}
