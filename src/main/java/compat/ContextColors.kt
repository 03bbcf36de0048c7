package compat

/** AndroidX ContextCompat (colours and drawables of a context), under the name the journey views import. */
typealias ContextColors = androidx.core.content.ContextCompat
