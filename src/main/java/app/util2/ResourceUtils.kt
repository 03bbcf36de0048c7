package app.util2

/** Resource lookups by context (getDrawable, getColor…): AndroidX ContextCompat. */
typealias ResourceUtils = androidx.core.content.ContextCompat
