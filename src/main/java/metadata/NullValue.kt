package metadata

/** NullValue under the name its importers use. */
typealias NullValue = app.value.NullValue
