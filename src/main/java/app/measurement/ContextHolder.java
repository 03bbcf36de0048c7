package app.measurement;

import android.content.Context;

/**
 * The measurement flags' context: until one is set, every flag answers its default
 * (FlagCache.resolve).
 */
public final class ContextHolder {
    public static volatile Context context;

    private ContextHolder() {
    }
}
