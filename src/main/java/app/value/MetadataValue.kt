package app.value

/** Value under the name its first-commit importers use. */
typealias MetadataValue = app.value.Value
