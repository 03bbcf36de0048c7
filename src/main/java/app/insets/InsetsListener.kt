package app.insets

import androidx.core.view.OnApplyWindowInsetsListener

/** AndroidX's window-insets listener, under the name these callers import. */
typealias InsetsListener = OnApplyWindowInsetsListener

typealias WindowInsetsState = androidx.core.view.WindowInsetsCompat
