/*
 * Compares two ints for equality and returns the global Koin container, throwing
 * IllegalStateException if Koin has not been started.
 */
package app.util2;

import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

public abstract class KoinGlobals {
    public static final boolean isEqual(int first, int second) {
        return first == second;
    }

    public static Koin getKoin() {
        Koin koin = GlobalContext.INSTANCE.getOrNull();
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return koin;
    }
}
