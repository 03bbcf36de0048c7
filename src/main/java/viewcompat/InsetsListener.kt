package viewcompat

/** AndroidX's window-insets listener, under the name these callers import. */
typealias InsetsListener = androidx.core.view.OnApplyWindowInsetsListener
