package tasks

/** ActionRunner under the name the operator detail list imports (kind 6 runs the submit callback). */
internal typealias CallbackRunner = app.action.ActionRunner
