package sorting

/**
 * The host the nearby stops list opens a picked stop through (the main screen's navigator), in
 * the slot where the nearby vehicles list takes app.bindings.HeaderAdapter.
 */
typealias OperatorListAction = app.main.MainHost
