package app.value

/** Value under the name its importers use. */
typealias MetadataValue = app.value.Value
