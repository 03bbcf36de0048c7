/*
 * Turns a throwable carrying the InvalidLocation network error code into a fixed ErrorModel with
 * icon, title and body resources and no button. A null throwable, or one with any other code, maps
 * to null.
 */
package app.search.state

import app.common.BaseErrorMapper
import app.error.ErrorModel
import co.zenbevo.android.lib.networking.error.NetworkErrors
import co.zenbevo.android.lib.networking.error.ApiErrors

/**
 * Maps an "InvalidLocation" error to an [ErrorModel]; any other error maps to null.
 */
internal class InvalidLocationErrorMapper : BaseErrorMapper(), ComponentBinding {
    override fun mapError(e: Throwable?): ErrorModel? = if (e != null && NetworkErrors.hasCode(
            "InvalidLocation",
            e
        )
    ) {
        ErrorModel(
            iconRes = 2131231061,
            titleRes = 2132017629,
            bodyRes = 2132017625,
            buttonRes = null
        )
    } else {
        null
    }
}
