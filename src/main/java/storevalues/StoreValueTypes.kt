package storevalues

/** The stored-value codecs under the name their first-commit importers use. */
typealias StoreValueTypes = app.codec2.TypedValueCodec
