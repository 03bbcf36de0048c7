package app.util2

import app.error.ErrorModel

/**
 * An error mapper whose subclass maps the errors it knows in [mapError] (null: no message); as a
 * [app.error.UiEventHandler] every other error gets [BaseViewModel]'s connection or generic message.
 */
abstract class BaseErrorMapper : BaseViewModel() {
    abstract fun mapError(e: Throwable?): ErrorModel?

    override fun map(throwable: Throwable?): ErrorModel? = mapError(throwable)
}
