/*
 * Settles a CompletableFuture with a FutureResult's value or an error, returning whether this call
 * settled it.
 */
package futurehelpers

import futures.FutureResult
import java.util.concurrent.CompletableFuture

object FutureHelpers {
    fun complete(future: CompletableFuture<Any?>, result: FutureResult) = future.complete(result.value)

    fun fail(future: CompletableFuture<*>, error: Throwable) = future.completeExceptionally(error)
}
