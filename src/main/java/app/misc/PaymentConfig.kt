package app.misc

/** ComponentHolder under the name its first-commit importers use. */
typealias PaymentConfig = components.ComponentHolder
