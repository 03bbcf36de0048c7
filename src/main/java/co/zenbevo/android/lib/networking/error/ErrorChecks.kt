package co.zenbevo.android.lib.networking.error

object ErrorChecks {
    /** Whether the error is an HTTP 401 answer. */
    fun isUnauthorized(error: Throwable): Boolean = error.isUnauthorized()
}
