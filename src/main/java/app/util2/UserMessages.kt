package app.util2

import app.error.ErrorModel
import app.error.UiEventHandler
import app.util.describeError

/** The message a dialog shows for [error]: the handler's model, its title standing in for a missing body. */
fun UiEventHandler.toUserMessage(error: Throwable?): ErrorModel = describeError(error)
