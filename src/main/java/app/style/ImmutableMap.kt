package app.style

/** The style values of a [TextStyle2], by name; compared by content. */
typealias ImmutableMap = Map<String, Any?>
