package auth.result

/**
 * The payment-method source as Koin hands it to the payment screens, view models and the purchase
 * manager; the payment methods load their icons through it. Its users take it as the payment-method
 * repository (app.work.PaymentMethodRepo), which implements it.
 */
interface ImageLoader
