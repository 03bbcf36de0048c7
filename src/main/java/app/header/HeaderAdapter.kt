package app.header

/** HeaderAdapter under the name its importers use. */
typealias HeaderAdapter = app.bindings.HeaderAdapter
