package ui

import app.error.ErrorModel
import lists.ErrorSource

/** The model of a list's error view. */
object ErrorStates {
    /**
     * [source]'s model for [error]; bit 1 of [defaults] leaves [includeGenericError] and bit 2
     * [showRetry] at their defaults (false).
     */
    @JvmStatic
    fun fromError(source: ErrorSource, error: Throwable?, includeGenericError: Boolean, showRetry: Boolean, defaults: Int): ErrorModel =
        source.mapError(
            error,
            includeGenericError = if (defaults and 2 != 0) false else includeGenericError,
            showRetry = if (defaults and 4 != 0) false else showRetry,
        )
}
