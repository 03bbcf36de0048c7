package extensions

import app.error.ErrorModel
import app.util2.BaseMapper

/** The error a screen's error rules give for [error], as the create-password screen's error dialog reads it. */
fun BaseMapper.toErrorMessage(error: Throwable?): ErrorModel = toErrorModel(error)
