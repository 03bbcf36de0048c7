package app.reserve.confirmation

/** The confirmation screen's coordinator: the reserve flow's activity holder (FinishOrShowErrorAction finishes its activity). */
typealias ConfirmationArgs = app.navigation.ActivityScopeHolder
