package app.error

/**
 * Turns a throwable into the error a screen shows. [map] gives the model for the errors an
 * implementer knows, or null; [mapError] always gives one.
 */
interface UiEventHandler {
    fun map(throwable: Throwable?): ErrorModel?

    fun mapError(throwable: Throwable?, includeGenericError: Boolean = false, showRetry: Boolean = false): ErrorModel
}
