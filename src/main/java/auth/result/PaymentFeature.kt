package auth.result

/** A capability that a payment method may offer beyond paying (PaymentMethod.supports). */
interface PaymentFeature
