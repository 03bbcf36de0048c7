package app.session2

/** QrSessionConverter under the name its first-commit importers use. */
typealias ZenbeVoSessionConverter = app.session2.QrSessionConverter
