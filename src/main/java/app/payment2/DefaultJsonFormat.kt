package app.payment2

/** kotlinx-serialization's Json format (its default instance is the companion) under the name its first-commit importers use. */
typealias DefaultJsonFormat = kotlinx.serialization.json.Json
