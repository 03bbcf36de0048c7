package app.payment2

/** kotlinx-serialization's Json format under the name its importers use. */
typealias JsonFormat = kotlinx.serialization.json.Json
