package concurrent;

import java.util.concurrent.ThreadFactory;

/** Makes the single background thread of a MainThreadExecutor that is not on the main looper. */
public final class MapRenderer implements ThreadFactory
{
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "map-renderer");
    }
}
