package app.feedback

/** The rating prompt dialog state (app.milebex.DialogState) under the name its importers use. */
typealias MileBexState = app.milebex.DialogState
