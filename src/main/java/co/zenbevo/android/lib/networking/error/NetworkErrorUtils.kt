/*
 * Classifies throwables from the networking layer by NetworkErrorException case, HTTP status or
 * server error code.
 */
package co.zenbevo.android.lib.networking.error

import java.io.IOException
import java.net.SocketTimeoutException

/**
 * This is true for a Connection caused by a socket timeout, or for any throwable whose direct
 * cause is a Connection with an IOException cause.
 */
fun Throwable.isNetworkFailure(): Boolean = this is NetworkErrorException.Connection && cause is SocketTimeoutException
        || (cause as? NetworkErrorException.Connection)?.run { cause is IOException } ?: false

/**
 * The range covers every 5xx status, so 500 and 599 both match.
 */
fun Throwable.isServerError() = this is NetworkErrorException.Response && responseCode in 500..599

fun Throwable.isUnauthorized() = this is NetworkErrorException.Response && responseCode == 401

fun Throwable.isNotFound() = this is NetworkErrorException.Response && responseCode == 404

// Server error codes carry an "S_" prefix.
fun Throwable.hasErrorCode(errorCode: String): Boolean {
    // For example, hasErrorCode("123") matches only a response whose errorCode is "S_123".
    return this is NetworkErrorException.Response && response?.errorCode == ("S_$errorCode")
}
