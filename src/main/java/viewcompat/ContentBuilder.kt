package viewcompat

/** AndroidX's ContentInfoCompat builder, under the name these callers import. */
typealias ContentBuilder = androidx.core.view.ContentInfoCompat.Builder
