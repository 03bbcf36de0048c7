/*
 * Provides a Koin component whose lazyProvider value comes from a PushTokenSourceLookup built with
 * this object. Koin is always the global instance from KoinGlobals. The lookup runs at most once,
 * under a lock, on first access.
 */
package app.push;

import scope.ScopeProvider;

import app.util2.KoinGlobals;

import org.koin.core.Koin;

import kotlin.Lazy;
import kotlin.LazyKt;

import org.koin.core.component.KoinComponent;

import kotlin.LazyThreadSafetyMode;

import travel.nornerio.app.utils.push.PushTokenSourceLookup;

public final class PushTokenProvider implements ScopeProvider, KoinComponent {
    public final Lazy lazyProvider;

    public PushTokenProvider() {
        Lazy bLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
                new PushTokenSourceLookup(this));
        lazyProvider = bLazy;
    }

    @Override
    public final Koin getKoin() {
        return KoinGlobals.getKoin();
    }
}
