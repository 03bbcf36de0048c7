package storevalues

/** The stored-value codecs under the name their importers use. */
typealias StoreValueTypes = app.codec2.TypedValueCodec
