package app.util2

import app.error.ErrorModel
import app.error.UiEventHandler

/** The error model a screen shows for [error], from the screen's error mapper. */
fun resolveError(errorMapper: UiEventHandler, error: Throwable?): ErrorModel = errorMapper.mapError(error)
