package app.util2;

import koincore.KoinInstance;
import koinglobal.KoinHolder;

public abstract class KoinGlobals {
    public static final boolean isEqual(int first, int second) {
        return first == second;
    }

    /**
     * Returns the started Koin instance. Throws IllegalStateException if no instance has been
     * started yet.
     */
    public static KoinInstance getKoin() {
        KoinInstance koin = KoinHolder.current;
        if (koin == null) {
            throw new IllegalStateException("KoinApplication has not been started".toString());
        }
        return koin;
    }
}
