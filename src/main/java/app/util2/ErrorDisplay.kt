package app.util2

import app.error.ErrorModel
import app.error.UiEventHandler

/** The error text and icon a screen shows for [throwable], a generic one when none is known. */
fun UiEventHandler.toErrorDisplay(throwable: Throwable): ErrorModel = mapError(throwable, includeGenericError = true)
