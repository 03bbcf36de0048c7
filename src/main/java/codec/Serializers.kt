package codec

/** ModelConverter under the name its importers use. */
internal typealias Serializers = app.codec.ModelConverter
