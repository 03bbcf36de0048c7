package callbacks

/** The idle search screen's state observer (SwitchFunction's branch 10) under its first-commit name. */
typealias IdleStateCallback = app.dispatch8.SwitchFunction
