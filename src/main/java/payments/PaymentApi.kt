package payments

/** PaymentApi under the name its importers use. */
typealias PaymentApi = app.work.PaymentApi
