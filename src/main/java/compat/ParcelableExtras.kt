package compat

/** AndroidX's IntentCompat under the name its first-commit importers use. */
typealias ParcelableExtras = androidx.core.content.IntentCompat
