package viewutil

/** AndroidX's BundleCompat under the name its first-commit importers use. */
typealias BundleReader = androidx.core.os.BundleCompat
