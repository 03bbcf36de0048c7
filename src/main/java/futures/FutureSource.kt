package futures

/** A future another one depends on. */
interface FutureSource

/** A future's outcome: its value. */
class FutureResult(val value: Any?)

/** The dependent future a listener completes. */
typealias ResultFuture = java.util.concurrent.CompletableFuture<Any?>

/** Told when a future it waits on completes, normally or not. */
interface FutureListener {
    fun completeFuture(r: FutureSource, th: FutureResult)

    fun completeExceptionally(r: FutureSource, th: Throwable)
}
