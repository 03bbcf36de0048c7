package preferences

/** The preference value codecs (TypedValueCodec.FLOAT, ...) under the name the map screen writes with. */
typealias PreferenceType = app.codec2.TypedValueCodec
