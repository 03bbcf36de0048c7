package co.zenbevo.android.lib.networking.error

import java.net.SocketTimeoutException

/** The checks of NetworkErrorUtils as static calls (error first or code first, as the callers write them). */
object NetworkErrors {
    @JvmStatic
    fun isNetworkError(error: Throwable?): Boolean = error?.isNetworkFailure() ?: false

    @JvmStatic
    fun isTimeoutError(error: Throwable?): Boolean =
        error is NetworkErrorException.Connection && error.cause is SocketTimeoutException

    /** True when the server answered with [errorCode] (sent as "S_" + code). */
    @JvmStatic
    fun hasErrorCode(errorCode: String, error: Throwable?): Boolean = error?.hasErrorCode(errorCode) ?: false

    @JvmStatic
    fun hasCode(errorCode: String, error: Throwable?): Boolean = hasErrorCode(errorCode, error)

    @JvmStatic
    fun isError(errorCode: String, error: Throwable?): Boolean = hasErrorCode(errorCode, error)

    @JvmStatic
    fun isInvalidCredentials(error: Throwable?): Boolean =
        error?.isUnauthorized() == true || hasErrorCode("InvalidCredentials", error)

    /**
     * The backend refused the purchase for a purchase limit (error code "PurchaseLimitReached"); the
     * checkout shows it as a purchase still in progress.
     */
    @JvmStatic
    fun isPurchaseLimitError(error: Throwable?): Boolean = hasErrorCode("PurchaseLimitReached", error)

    /**
     * An error that shows no message: the work was cancelled (the user left the flow or it was
     * disposed), so there is nothing to tell. Guess: the checks name no other silent kind.
     */
    @JvmStatic
    fun isSilent(error: Throwable?): Boolean = error is java.util.concurrent.CancellationException

    /** An error answer of the server, as opposed to a failed connection. */
    @JvmStatic
    fun isUserFacing(error: Throwable?): Boolean = error is NetworkErrorException.Response
}
