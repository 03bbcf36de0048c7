package viewutil

/** AndroidX's BundleCompat under the name its importers use. */
typealias BundleReader = androidx.core.os.BundleCompat
