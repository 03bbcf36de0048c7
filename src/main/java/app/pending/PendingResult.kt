package app.pending

/** A future result. */
typealias PendingResult<T> = com.google.common.util.concurrent.ListenableFuture<T>
