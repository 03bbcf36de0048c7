package co.zenbevo.android.lib.networking.error

/** The server error-code check as the Java error mappers call it: code first, then the error. */
object ErrorCodes {
    /** True when [error] is a server answer carrying [errorCode] (see [NetworkErrors.hasErrorCode]). */
    @JvmStatic
    fun matches(errorCode: String, error: Throwable?): Boolean = NetworkErrors.hasErrorCode(errorCode, error)
}
