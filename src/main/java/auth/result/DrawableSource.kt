package auth.result

/** PaymentMethod under the name its importers use. */
typealias DrawableSource = paymentmethods.PaymentMethod
