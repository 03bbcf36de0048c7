package payment

/** The payment methods repository ([app.work.PaymentMethodRepo]) under the name TaskHandler kind 12 casts to. */
typealias PaymentRepository = app.work.PaymentMethodRepo
