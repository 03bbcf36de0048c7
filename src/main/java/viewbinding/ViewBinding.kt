package viewbinding

/** AndroidX's ViewBinding under the name its importers use. */
typealias ViewBinding = androidx.viewbinding.ViewBinding
