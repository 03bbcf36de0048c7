package app.entries

import app.keys.TypeKey

/** A range from [start] to [end] under a [key], as ComposeUtilsKt.putKeyedEntry stores it. */
data class RangeEntry(val start: Int, val end: Int, val key: TypeKey)
