package contentapi

/** AndroidX's ContentInfoCompat builder (which picks the API 31 platform builder itself), under the name these callers import. */
typealias ContentBuilderApi31 = androidx.core.view.ContentInfoCompat.Builder
