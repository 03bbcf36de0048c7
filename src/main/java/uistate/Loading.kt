package uistate

/** The loading state of a screen's ui state stream (nothing loaded yet). */
typealias Loading = app.resource.LoadingState<Any?>
