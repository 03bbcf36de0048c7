/*
 * Singleton results state for loading, kept alongside a shared Idle state and a lazily built
 * value. Equality goes by type alone: every LoadingState equals every other, and hashCode and
 * toString return fixed values.
 */
package app.journey.results;

import app.providers.ProviderFactory;

import kotlin.Lazy;

public final class LoadingState extends ResultsState {
    public static final LoadingState instance = new LoadingState();
    /** No search has run (yet): what the planner's results go back to when the planner closes. */
    public static final ResultsState Idle = new ResultsState() {
        @Override
        public String toString() {
            return "Idle";
        }
    };
    /**
     * ProviderFactory runs only when the Lazy's value is first read, not when this class is
     * initialized.
     */
    public static final Lazy lazyValue =
    kotlin.LazyKt.lazy(new ProviderFactory(24));

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LoadingState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -139402432;
    }

    @Override
    public final String toString() {
        return "Loading";
    }
}
