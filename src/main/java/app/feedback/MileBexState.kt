package app.feedback

/** The rating prompt dialog state (app.milebex.DialogState) under the name its first-commit importers use. */
typealias MileBexState = app.milebex.DialogState
