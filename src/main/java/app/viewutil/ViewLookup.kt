package app.viewutil

/** Finds a binding's views by id (viewbinding's ViewBindings). */
typealias ViewLookup = androidx.viewbinding.ViewBindings
