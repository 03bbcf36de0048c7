package compat

/** AndroidX's IntentCompat under the name its importers use. */
typealias ParcelableExtras = androidx.core.content.IntentCompat
