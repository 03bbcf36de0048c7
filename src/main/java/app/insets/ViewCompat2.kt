package app.insets

/** AndroidX ViewCompat, under the name these callers import. */
typealias ViewCompat2 = androidx.core.view.ViewCompat
