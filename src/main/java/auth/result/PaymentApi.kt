package auth.result

/** The registry of payment handlers (paymentmethods.PaymentMethodService): ReadOnlyItemList is the one Koin serves. */
typealias PaymentApi = paymentmethods.PaymentMethodService
