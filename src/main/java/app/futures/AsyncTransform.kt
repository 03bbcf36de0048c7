package app.futures

import com.google.common.util.concurrent.ListenableFuture

/** Told how a future ended. */
interface ResultCallback<T> {
    fun onSuccess(value: T)

    fun onError(error: Throwable)
}

/** Turns a value into a future of the next one. */
fun interface AsyncTransform<I, O> {
    fun transformAsync(input: I): ListenableFuture<O>
}

object FutureUtils {
    /** A future already done with [value]. */
    fun <T> immediate(value: T): ListenableFuture<T> = androidx.camera.core.impl.utils.futures.Futures.immediateFuture(value)
}
