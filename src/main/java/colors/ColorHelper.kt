package colors

/** AndroidX's ContextCompat (getColor) under the name the create-password screen's handlers use. */
typealias ColorHelper = androidx.core.content.ContextCompat
