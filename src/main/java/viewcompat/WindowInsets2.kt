package viewcompat

/** AndroidX's window insets, under the name these callers import. */
typealias WindowInsets2 = androidx.core.view.WindowInsetsCompat
