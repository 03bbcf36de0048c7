package compat

/** AndroidX ContextCompat (getColor of a context's theme), under the name the ticket rows and widgets import. */
typealias ColorCompat = androidx.core.content.ContextCompat
