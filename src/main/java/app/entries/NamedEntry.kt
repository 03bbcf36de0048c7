package app.entries

/** A value with a name, as ComposeUtilsKt.putNamedEntry stores it. */
data class NamedEntry(val value: Int, val name: String)
