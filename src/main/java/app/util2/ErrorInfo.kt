package app.util2

import app.error.ErrorModel
import app.error.UiEventHandler

/** The display model of [error] (icon, title, message, retry button) from a screen's error mapper. */
fun UiEventHandler.toErrorInfo(error: Throwable?, showRetry: Boolean = false): ErrorModel =
    mapError(error, showRetry = showRetry)
