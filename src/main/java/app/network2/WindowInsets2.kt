package app.network2

/** AndroidX's window insets, under the name its first-commit importers use. */
typealias WindowInsets2 = androidx.core.view.WindowInsetsCompat
