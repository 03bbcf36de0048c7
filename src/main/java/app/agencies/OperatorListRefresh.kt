package app.agencies

import app.agencies2.OperatorListBase

/** The operator list's nudge row: opens the operator nudge page of the app's config. */
object OperatorListRefresh : OperatorListBase()
