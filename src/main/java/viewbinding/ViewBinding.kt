package viewbinding

/** AndroidX's ViewBinding under the name its first-commit importers use. */
typealias ViewBinding = androidx.viewbinding.ViewBinding
