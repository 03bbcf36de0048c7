package auth.result

/** PaymentMethod under the name its first-commit importers use. */
typealias DrawableSource = paymentmethods.PaymentMethod
