package app.util2

import app.error.ErrorModel
import app.error.UiEventHandler

/** The error model a screen shows for throwable: the handler's full mapping (mapError). */
fun UiEventHandler.toErrorModel(throwable: Throwable?): ErrorModel = mapError(throwable)
