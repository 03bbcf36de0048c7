package app.util3

/** FragmentDialogs (shows a dialog fragment by class) under the name the variants screen uses. */
typealias DialogLauncher = FragmentDialogs
