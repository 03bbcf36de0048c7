package codec

/** ModelConverter under the name its first-commit importers use. */
internal typealias Serializers = app.codec.ModelConverter
