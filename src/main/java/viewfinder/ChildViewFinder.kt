package viewfinder

/** AndroidX's view-binding lookups, under the name these callers import. */
typealias ChildViewFinder = androidx.viewbinding.ViewBindings
