package views

/** AndroidX's ViewCompat, under the name these callers import. */
typealias ViewCompat2 = androidx.core.view.ViewCompat
