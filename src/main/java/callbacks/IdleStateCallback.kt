package callbacks

/** The idle search screen's state observer (SwitchFunction's branch 10) under the name its importers use. */
typealias IdleStateCallback = app.dispatch8.SwitchFunction
