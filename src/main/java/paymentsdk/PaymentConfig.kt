package paymentsdk

/** The payment settings from remote config (app.payment.PaymentRemoteConfig), under the name the Stripe definition reads them by. */
typealias PaymentConfig = app.payment.PaymentRemoteConfig
