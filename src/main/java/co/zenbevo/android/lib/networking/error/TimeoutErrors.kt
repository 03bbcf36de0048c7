package co.zenbevo.android.lib.networking.error

/** True when the connection timed out (see [NetworkErrors.isTimeoutError]). */
fun Throwable.isTimeoutError(): Boolean = NetworkErrors.isTimeoutError(this)
