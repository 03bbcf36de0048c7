package viewinsets

/** AndroidX's ViewCompat, under the name these callers import. */
typealias ViewInsetsCompat = androidx.core.view.ViewCompat
