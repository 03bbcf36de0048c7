package util

import app.error.ErrorModel
import app.error.UiEventHandler

/** The error a screen shows for [throwable]: the mapper's own model, or the generic one. */
fun UiEventHandler.messageFor(throwable: Throwable?): ErrorModel = mapError(throwable, includeGenericError = true)
