package app.style

/** One named style value of an [ImmutableMap]. */
data class Element(val name: String, val value: Any?)
