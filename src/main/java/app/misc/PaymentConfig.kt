package app.misc

/** ComponentHolder under the name its importers use. */
typealias PaymentConfig = components.ComponentHolder
