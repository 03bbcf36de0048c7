package checkout

/** The app's settings holder (app.misc.PaymentConfig) as the payment-method repository takes it for its region. */
typealias CheckoutSettings = app.misc.PaymentConfig
