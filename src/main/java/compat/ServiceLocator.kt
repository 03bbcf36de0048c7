package compat

/** AndroidX's ContextCompat under the name its importers use. */
typealias ServiceLocator = androidx.core.content.ContextCompat
