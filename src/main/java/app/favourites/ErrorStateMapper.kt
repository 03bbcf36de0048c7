/*
 * Maps a throwable to an ErrorModel of icon and message resources, picking the timeout pair for
 * timeouts and the unknown-error pair otherwise, null included.
 */
package app.favourites

import app.R
import app.error.ErrorModel
import app.util2.BaseMapper
import co.zenbevo.android.lib.networking.error.isTimeoutError

class ErrorStateMapper : BaseMapper(), AccountScopedModel {
    override fun toErrorModel(e: Throwable?): ErrorModel {
        return if (e?.isTimeoutError() == true) {
            ErrorModel(R.drawable.ic_error_timed_out, R.string.error_timed_out, 0, null)
        } else {
            ErrorModel(R.drawable.ic_error_unknown, R.string.error_unknown, 0, null)
        }
    }
}
