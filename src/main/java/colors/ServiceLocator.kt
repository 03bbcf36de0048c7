package colors

/** androidx.core's ContextCompat under its renamed name (getColor, getDrawable). */
typealias ServiceLocator = androidx.core.content.ContextCompat
