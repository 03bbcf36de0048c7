package app.network2

/** AndroidX's ViewCompat, under the name its importers use. */
typealias ViewCompat2 = androidx.core.view.ViewCompat
