package susi

import app.error.ErrorModel
import app.util2.BaseMapper
import co.zenbevo.android.lib.networking.error.NetworkErrors
import travel.nornerio.app.R

/**
 * The error a sign-up / sign-in screen shows for a failed account call: a timeout, no network,
 * wrong credentials, or the generic error. Each screen's helper (its error rules) is one.
 */
open class SusiErrorRules : BaseMapper() {
    override fun toErrorModel(e: Throwable?): ErrorModel = when {
        NetworkErrors.isTimeoutError(e) ->
            ErrorModel(R.drawable.ic_error_timed_out, R.string.error_timed_out, R.string.error_timed_out, null)
        NetworkErrors.isInvalidCredentials(e) ->
            ErrorModel(R.drawable.ic_error_unknown, R.string.error_unknown, R.string.error_invalid_username_or_password, null)
        else ->
            ErrorModel(R.drawable.ic_error_unknown, R.string.error_generic_title, R.string.error_unknown, null)
    }
}
