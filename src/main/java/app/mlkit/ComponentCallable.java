/*
 * Callable that defers a LazyComponent lookup to whichever thread runs it.
 */
package app.mlkit;

import mlkitcore.LazyComponent;

import java.util.concurrent.Callable;

public final class ComponentCallable implements Callable {
    public final int kind;
    public final LazyComponent component;

    @Override
    public final Object call() {
        // Every kind, 0, 1 or any other, returns component.get(), so kind does not change the
        // result.
        switch (this.kind) {
            case 0: {
                return this.component.get();
            }
            case 1: {
                return this.component.get();
            }
            default:
                break;
        }
        return this.component.get();
    }

    public ComponentCallable(LazyComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }
}
