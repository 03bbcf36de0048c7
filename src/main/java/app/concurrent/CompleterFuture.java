package app.concurrent;

import androidx.concurrent.futures.CallbackToFutureAdapter;

/**
 * A future completed through its completer; the completer is null once the future is done or was
 * never attached.
 */
public class CompleterFuture {
    public volatile CallbackToFutureAdapter.Completer<Object> completer;
}
