package app.util2

import app.error.ErrorModel
import app.error.UiEventHandler

/** The message a screen shows for [throwable] (the mapper's mapError, generic error included), as the payment definitions read it. */
fun UiEventHandler.toMessage(throwable: Throwable?): ErrorModel = mapError(throwable, includeGenericError = true)
