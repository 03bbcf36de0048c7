package app.payment.stripe

/** A javax.inject provider (as Stripe's analytics takes one), under the name its importers use. */
typealias DividerItem = javax.inject.Provider<Any>
