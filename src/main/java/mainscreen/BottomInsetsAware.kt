package mainscreen

/**
 * A fragment of the main screen that keeps its content clear of the bottom navigation: the tabs
 * take the bottom insets through app.main.ResultCallback.
 */
typealias BottomInsetsAware = app.main.ResultCallback
