package app.metadata

/** Value under the name its importers use. */
typealias MetadataValue = app.value.Value
