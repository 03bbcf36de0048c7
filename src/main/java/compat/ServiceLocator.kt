package compat

/** AndroidX's ContextCompat under the name its first-commit importers use. */
typealias ServiceLocator = androidx.core.content.ContextCompat
