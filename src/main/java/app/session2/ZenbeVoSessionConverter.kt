package app.session2

/** QrSessionConverter under the name its importers use. */
typealias ZenbeVoSessionConverter = app.session2.QrSessionConverter
