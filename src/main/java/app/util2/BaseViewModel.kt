package app.util2

import app.error.ErrorModel
import app.error.UiEventHandler
import co.zenbevo.android.lib.networking.error.NetworkErrorException
import travel.nornerio.app.R

/**
 * Base of the error mappers: a subclass maps the errors it knows in [map]; every other error gets
 * the connection message or the generic one, titled only when [includeGenericError] is set.
 */
abstract class BaseViewModel : UiEventHandler {
    override fun map(throwable: Throwable?): ErrorModel? = null

    override fun mapError(throwable: Throwable?, includeGenericError: Boolean, showRetry: Boolean): ErrorModel {
        val retry = if (showRetry) R.string.network_retry_button else null
        val model = map(throwable)
            ?: if (throwable is NetworkErrorException.Connection) ErrorModel(R.drawable.error_tile, null, R.string.network_connection_error_message, null)
            else ErrorModel(R.drawable.error_tile, if (includeGenericError) R.string.error_generic_title else null, R.string.error_generic, null)
        return if (model.buttonRes == null) model.copy(buttonRes = retry) else model
    }
}
