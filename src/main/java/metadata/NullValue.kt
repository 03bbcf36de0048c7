package metadata

/** NullValue under the name its first-commit importers use. */
typealias NullValue = app.value.NullValue
