package serialization

/** SerializerProvider under the name its first-commit importers use. */
typealias SerializerCache = app.serialization.SerializerProvider
