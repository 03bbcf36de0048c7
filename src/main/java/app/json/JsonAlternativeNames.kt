package app.json

/** kotlinx-serialization's alternative JSON names of a property. */
typealias JsonAlternativeNames = kotlinx.serialization.json.JsonNames
