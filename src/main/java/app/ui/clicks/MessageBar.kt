package app.ui.clicks

/** Material's Snackbar: kind 0 of ViewClickDispatcher is its action's click (the action runs, then the bar is dismissed). */
typealias MessageBar = com.google.android.material.snackbar.Snackbar
