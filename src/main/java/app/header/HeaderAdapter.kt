package app.header

/** HeaderAdapter under the name its first-commit importers use. */
typealias HeaderAdapter = app.bindings.HeaderAdapter
