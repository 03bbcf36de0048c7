package util

import app.error.ErrorModel
import app.error.UiEventHandler

/** The error a screen shows for [throwable]: the mapper's own model, or the generic one. */
fun UiEventHandler.messageFor(throwable: Throwable?): ErrorModel = mapError(throwable, includeGenericError = true)

/** The error a screen shows for [throwable] (the mapper's mapError), as the operator list asks for it. */
fun UiEventHandler.getErrorMessage(throwable: Throwable?, includeGenericError: Boolean = false): ErrorModel =
    mapError(throwable, includeGenericError)

/** The error a screen shows for [throwable], falling back to the generic error. */
fun UiEventHandler.errorMessageFor(throwable: Throwable?): ErrorModel = mapError(throwable, includeGenericError = true)
