package serialization

/** SerializerProvider under the name its importers use. */
typealias SerializerCache = app.serialization.SerializerProvider
