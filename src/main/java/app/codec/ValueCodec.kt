package app.codec

/** The stored-value codecs under the name their importers use. */
typealias ValueCodec = app.codec2.TypedValueCodec
