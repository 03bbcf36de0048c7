package app.keys

/** A key that ComposeUtilsKt's entry maps are kept under; its users give it no members. */
class TypeKey
