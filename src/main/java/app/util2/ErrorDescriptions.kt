package app.util2

import app.error.ErrorModel
import app.error.UiEventHandler

/** The error model a dialog shows for [error]; a null or unknown error gets the generic one. */
fun UiEventHandler.describeError(error: Throwable?): ErrorModel = mapError(error, true)
