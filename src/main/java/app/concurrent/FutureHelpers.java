package app.concurrent;

import com.google.common.util.concurrent.Futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * The value of a future that is done, without waiting (Guava's getDone).
 */
public final class FutureHelpers {
    private FutureHelpers() {
    }

    public static <V> V getDone(Future<V> future) throws ExecutionException {
        return Futures.getDone(future);
    }
}
