package app.util2

import app.error.ErrorModel
import app.error.UiEventHandler

/**
 * An error mapper that knows one model per throwable: [toErrorModel] answers both for the errors
 * it knows and for the generic case.
 */
abstract class BaseMapper : UiEventHandler {
    abstract fun toErrorModel(e: Throwable?): ErrorModel

    override fun map(throwable: Throwable?): ErrorModel? = toErrorModel(throwable)

    override fun mapError(throwable: Throwable?, includeGenericError: Boolean, showRetry: Boolean): ErrorModel =
        toErrorModel(throwable)
}
