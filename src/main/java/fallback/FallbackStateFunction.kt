package fallback

import android.app.Application
import app.auth.result.Success
import app.di3.FederatedLoginError
import app.di3.LoginViewModel
import co.zenbevo.android.lib.firebase_utx.crashlytics.CrashReporter
import io.reactivex.rxjava3.functions.Function

/**
 * The state a failed chain ends in, chosen by [kind]; [owner] and [result] are what it captured.
 * Kind 25 (LoginViewModel's federated sign-in, result the provider's Success): the failure is
 * reported, as a provider error is, and the sign-in ends as FederatedLoginError.
 */
class FallbackStateFunction(
    private val owner: Any?,
    private val kind: Int,
    private val result: Any?,
) : Function<Throwable, Any> {
    override fun apply(error: Throwable): Any = when (kind) {
        25 -> {
            result as Success
            CrashReporter.reportError((owner as LoginViewModel).getApplication<Application>(), error, true)
            FederatedLoginError(error)
        }

        else -> throw IllegalStateException("FallbackStateFunction kind $kind")
    }
}
