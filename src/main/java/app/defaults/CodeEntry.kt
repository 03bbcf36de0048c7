package app.defaults

/** A code, as ComposeUtilsKt.putDefaultEntry stores it (18 by default there). */
data class CodeEntry(val code: Int)
