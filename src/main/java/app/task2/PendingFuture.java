package app.task2;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future that DispatchTask kinds 5 and 23 wait on once it is done.
 */
public interface PendingFuture<V> extends ListenableFuture<V> {
}
