package preferences.sync

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import androidx.work.ListenableWorker.Result.Retry
import androidx.work.ListenableWorker.Result.Failure

/**
 * Turns a sync error into the worker result (signed out: failure; any other error: retry, guess), so the resulting Single always succeeds.
 */
object SyncErrorMapper : Function<Throwable, Single<Any>> {
    override fun apply(t: Throwable): Single<Any> {
        // Only IllegalStateException means signed out; every other error keeps the user signed in.
        val userState = if (t is IllegalStateException) {
            Failure()
        } else {
            Retry()
        }
        return Single.just<Any>(userState)
    }
}
