package app.di

import com.google.android.gms.common.api.ApiException
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty
import java.util.concurrent.ExecutionException

/**
 * Turns an ExecutionException whose cause is an ApiException with status code 17 into a completed
 * Completable. Every other error is re-emitted unchanged.
 */
object ApiErrorMapper : Function<Throwable, Completable> {
    override fun apply(error: Throwable): Completable {
        // Only the direct cause is checked. An unwrapped ApiException, or one nested deeper, is
        // still re-emitted.
        if (error is ExecutionException) {
            val cause = (error as ExecutionException).cause
            if (cause != null && cause is ApiException && (cause as ApiException).statusCode == 17) {
                return CompletableEmpty.INSTANCE
            }
        }
        return Completable.error(error)
    }
}
