package app.network2

/** AndroidX's window-insets listener, under the name its importers use. */
typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener
